package com.zenvolio.app.module.base.chat.conversation;

import android.view.View;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.view.dialog.ListDialog;

/**
 * Dialog action that closes the dialog first, then asks the fragment to delete the conversation
 * captured at construction.
 */
class DeleteClickListener implements View.OnClickListener {

    final ConversationListFragment fragment;
    final ListDialog dialog;
    final MessageConversation conversation;

    DeleteClickListener(ConversationListFragment fragment, ListDialog dialog, MessageConversation conversation) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.fragment.removeConversation(this.conversation);
    }
}
