/*
 * Watches the chat list. When autoScroll is set, the first onScroll that sees the top row loads
 * newer messages once. Touch scrolling drops focus from the focused view.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.AbsListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

/**
 * 消息列表滚动监听
 */
class ChatScrollListener implements AbsListView.OnScrollListener {

    final ChatActivity activity;

    ChatScrollListener(ChatActivity activity){
        this.activity=activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // unseenCount is the number of rows from the first visible row to the end. For example, 50
        // rows with row 40 first visible gives 10.
        activity.unseenCount = totalItemCount - firstVisibleItem;
        if (activity.autoScroll && firstVisibleItem == 0 && !activity.isGroupCreate) {
            // autoScroll is cleared before loading, so later onScroll calls at the top do not
            // trigger another load until something sets the flag again.
            activity.autoScroll = false;
            long myRoleId;
            // A club chat with a loaded conversation uses that conversation's role id. Every other
            // chat uses the current user role for userId.
            if (activity.isClubChat && activity.conversation != null) {
                myRoleId = activity.conversation.getRoleId();
            } else {
                myRoleId = AppApplication.getCurrentUserRole(activity.userId).getId();
            }
            // With no messages loaded, -1 stands in for a message id. The load asks for 100
            // messages when atMsgIds is non-empty and 10 otherwise, and the unread count is reset
            // to 0. With messages loaded, it asks for 10 from the id of messages.get(0).
            if (activity.messages.size() == 0) {
                if (activity.atMsgIds.size() > 0) {
                    activity.loadNewerMsgs(myRoleId, -1, 100);
                } else {
                    activity.loadNewerMsgs(myRoleId, -1, 10);
                }

                ConversationHandler.updateConversationUnreadNumber(myRoleId, activity.channelId, 0);
            } else {
                MessageObj msg = activity.messages.get(0);
                activity.loadNewerMsgs(myRoleId, msg.id, 10);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }
}
