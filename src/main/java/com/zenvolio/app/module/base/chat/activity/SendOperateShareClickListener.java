/*
 * Confirm button that turns the launching intent's "obj" extra, a JSON share message, into an
 * operate card and sends it as a type-11 message to the chosen conversation. Title, description
 * and image URL carry over unchanged, the link goes into setP, and aid is fixed at 2. The activity
 * then finishes with RESULT_OK and a short toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendOperateShareClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    SendOperateShareClickListener(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog, MessageConversation messageConversation) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
        this.conversation = messageConversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        String stringExtra = this.activity.getIntent().getStringExtra("obj");
        MessageBody messageBody = new MessageBody();
        // The "obj" extra must be present: Gson returns null for a null string, and the getters
        // below would then throw.
        OperateShareMsg operateShareMsg = JsonUtils.gson.fromJson(stringExtra, OperateShareMsg.class);
        OperateCard operateCard = new OperateCard();
        operateCard.setTitle(operateShareMsg.getTitle());
        operateCard.setDesc(operateShareMsg.getDesc());
        operateCard.setImgUrl(operateShareMsg.getImgUrl());
        operateCard.setP(operateShareMsg.getLink());
        operateCard.setAid(2);
        messageBody.operateCardString = operateCard;
        messageBody.type = 11;
        ChatActivity.sendToConversation(messageBody, this.conversation, AppApplication.getCurrentUserRole(this.activity.getInterestId()));
        // The result is set before finish so it reaches the caller; the toast uses the application
        // context because the activity is finishing.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        BaseUtils.showToastShort(this.activity.getApplicationContext(), "已发送");
    }
}
