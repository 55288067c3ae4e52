/*
 * Clears a group chat's history when the dialog's confirm button is clicked. It deletes the
 * channel's stored messages for the current user role, resets the conversation's latest-message
 * data, sets the activity's isClearMsg flag, shows a toast and calls onDone on every callback in
 * the activity's static observers collection.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.Iterator;

class ClearChatHistoryClickListener implements View.OnClickListener {
    final ChatGroupSettingActivity activity;
    final TextButtonsDialog dialog;

    ClearChatHistoryClickListener(ChatGroupSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        MessageHandler.clearMessageChatByChannelId(AppApplication.getCurrentUserRole(this.activity.userId).getId(), this.activity.channelId);
        //将会话列表置空
        ConversationHandler.updateConversationLatestInfo(AppApplication.getCurrentUserRole(this.activity.userId).getId(), this.activity.channelId, "", 1);
        this.activity.isClearMsg = true;
        BaseUtils.showToastShort(this.activity, "清空聊天记录成功");
        //并通知监听者
        if ((ChatGroupSettingActivity.observers != null) && (ChatGroupSettingActivity.observers.size() > 0)) {
            Iterator<VoidCallback> onDeleteListenerIterator = ChatGroupSettingActivity.observers.iterator();
            while (onDeleteListenerIterator.hasNext()) {
                onDeleteListenerIterator.next().onDone();
            }
        }
    }
}
