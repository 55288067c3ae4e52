/*
 * Forwards a message by opening ConversationChooseActivity with the message body serialized to
 * JSON. The activity is started for a result so ChatActivity can pick up the chosen target.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialog;

class ForwardMessageClickListener implements View.OnClickListener {
    final ListDialog dialog;
    final MessageObj message;
    final ChatActivity activity;

    ForwardMessageClickListener(ChatActivity activity, ListDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity,
                ConversationChooseActivity.class);
        intent.putExtra("type", 4);
        // Only the body is serialized; sender and other content fields are not sent to the
        // chooser.
        intent.putExtra("obj", JsonUtils.toJson(message.content.body));
        // Request code 107 is what ChatActivity's result handling must match to recognise the
        // reply from this chooser.
        activity.startActivityForResult(intent, 107);
    }
}
