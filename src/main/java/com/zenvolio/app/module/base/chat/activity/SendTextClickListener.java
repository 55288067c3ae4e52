/*
 * Confirm button that sends the launching intent's "url" extra as a plain type-1 text message to
 * the chosen conversation under the current user's role, then shows a toast and closes the
 * activity.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendTextClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    SendTextClickListener(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog, MessageConversation messageConversation) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
        this.conversation = messageConversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody messageBody = new MessageBody();
        // The URL is stored as ordinary message text; a missing extra yields null text.
        messageBody.text = this.activity.getIntent().getStringExtra("url");
        messageBody.type = 1;
        ChatActivity.sendToConversation(messageBody, this.conversation, AppApplication.getCurrentUserRole(this.activity.getInterestId()));
        // The toast uses the activity context and is shown before finish; this path sets no result
        // itself.
        BaseUtils.showToastShort(this.activity, "已发送");
        this.activity.finish();
    }
}
