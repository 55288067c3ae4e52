package com.zenvolio.app.module.base.chat.conversation;

import android.view.View;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.view.dialog.ListDialog;

/**
 * Dialog action that toggles pinning: a positive top order unpins the conversation, while zero or
 * negative pins it.
 */
class TopOrderClickListener implements View.OnClickListener {
    final ConversationListFragment fragment;
    final ListDialog dialog;
    final MessageConversation conversation;

    TopOrderClickListener(ConversationListFragment fragment, ListDialog dialog, MessageConversation conversation) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, before the fragment call.
        this.dialog.dismiss();
        if (this.conversation.getTopOrder() > 0) {
            this.fragment.setConversationTop(this.conversation, false);
        } else {
            this.fragment.setConversationTop(this.conversation, true);
        }
    }
}
