/*
 * Confirm button of the send-card dialog: a card passed in as JSON becomes a type-12 message body,
 * sent to the chosen conversation under the current user's role for the activity's interest id.
 * The activity then closes with RESULT_OK and a short toast appears.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendCardClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;
    final String cardJson;
    final MessageConversation conversation;

    SendCardClickListener(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog, String cardJson, MessageConversation messageConversation) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
        this.cardJson = cardJson;
        this.conversation = messageConversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody messageBody = new MessageBody();
        // Gson maps the JSON onto CommonCard; malformed JSON throws here, after the dialog is
        // already dismissed but before anything is sent.
        messageBody.cardString = JsonUtils.gson.fromJson(this.cardJson, CommonCard.class);
        messageBody.type = 12;
        ChatActivity.sendToConversation(messageBody, this.conversation, AppApplication.getCurrentUserRole(this.activity.getInterestId()));
        // The result has to be set before finish for the caller to receive it; the toast uses the
        // application context, which outlives the finishing activity.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        BaseUtils.showToastShort(this.activity.getApplicationContext(), "已发送");
    }
}
