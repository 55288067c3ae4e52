package com.zenvolio.app.module.base.chat.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;

/**
 * Handles two broadcasts: an unread reset for one channel, and a remark change.
 */
class UnreadCountReceiver extends BroadcastReceiver {
    final ConversationListFragment fragment;

    UnreadCountReceiver(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zenvolio.app.fragment.ConversationListFragment.MSG_UNREAD_COUNT_ACTION")) {
            // An unknown channel id changes nothing; otherwise the unread count goes to zero and
            // the mention flag is cleared.
            MessageConversation findConversation = this.fragment.findConversationByChannelId(intent.getStringExtra("channel_id"));
            if (findConversation != null) {
                findConversation.setUnreadNumber(0);
                findConversation.setIsMentioned(Boolean.valueOf(false));
                if (this.fragment.adapter != null) {
                    this.fragment.adapter.notifyDataSetChanged();
                }
                this.fragment.updateEmptyView();
            }
        } else if (!intent.getAction().equals("action_remark_change")) {
        } else {
            // Redraws only for a type 1 remark change aimed at the signed-in role. A missing type
            // extra defaults to 0 and never matches.
            if (intent.getLongExtra("arg_rid", 0) == AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId() && intent.getIntExtra("arg_type", 0) == 1 && this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
