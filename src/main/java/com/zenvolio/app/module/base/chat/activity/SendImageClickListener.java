/*
 * Confirm button that sends the image URL from the launching intent's "imageUrl" extra as a type-2
 * message to the chosen conversation, then finishes with RESULT_OK and a short toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendImageClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    SendImageClickListener(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog, MessageConversation messageConversation) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
        this.conversation = messageConversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody messageBody = new MessageBody();
        // The extra is not checked; a null value is passed on as the image URL.
        messageBody.imageUrl = this.activity.getIntent().getStringExtra("imageUrl");
        messageBody.type = 2;
        ChatActivity.sendToConversation(messageBody, this.conversation, AppApplication.getCurrentUserRole(this.activity.getInterestId()));
        // The result is set before finish so the caller receives RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        BaseUtils.showToastShort(this.activity.getApplicationContext(), "已发送");
    }
}
