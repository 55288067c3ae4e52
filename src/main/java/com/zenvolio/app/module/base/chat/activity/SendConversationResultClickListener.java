/*
 * Confirm button that returns the chosen conversation to the caller instead of sending anything:
 * the conversation as JSON, the incoming "obj" extra passed through unchanged, and a "type" code
 * derived from the conversation type.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendConversationResultClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    SendConversationResultClickListener(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog, MessageConversation messageConversation) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
        this.conversation = messageConversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        String stringExtra = this.activity.getIntent().getStringExtra("obj");
        Intent intent = new Intent();
        // Conversation type 1 gives type 3, types 2 and 3 give type 2, and any other type adds no
        // "type" extra; e.g. a type 3 conversation returns type 2.
        if (this.conversation.getType() == 1) {
            intent.putExtra("type", 3);
        } else if (this.conversation.getType() == 2 || this.conversation.getType() == 3) {
            intent.putExtra("type", 2);
        }
        intent.putExtra("MessageConversation", JsonUtils.toJson(this.conversation));
        // Copied as read; it is null when the launching intent had no "obj" extra.
        intent.putExtra("obj", stringExtra);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
