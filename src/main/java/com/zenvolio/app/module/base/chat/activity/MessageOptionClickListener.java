/*
 * Ties a ListDialog option to one MessageObj captured at construction. ChatActivity.collectMessage
 * does all the collect work for that message.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialog;

/**
 * Closes the menu first, then collects this message.
 */
class MessageOptionClickListener implements View.OnClickListener {
    final ListDialog dialog;
    final MessageObj message;
    final ChatActivity activity;

    MessageOptionClickListener(ChatActivity activity, ListDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.collectMessage(message);
    }
}
