/*
 * Confirm button that sends a type-4 video message built from the launching intent's extras: the
 * cover image from "imageUrl", the video from "video_url" and its length from "video_length". It
 * then finishes with RESULT_OK and a short toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendVideoClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    SendVideoClickListener(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog, MessageConversation messageConversation) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
        this.conversation = messageConversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody messageBody = new MessageBody();
        messageBody.videoImageUrl = this.activity.getIntent().getStringExtra("imageUrl");
        messageBody.videoUrl = this.activity.getIntent().getStringExtra("video_url");
        messageBody.type = 4;
        // A missing length extra defaults to 0, and the long value is narrowed to int by the cast.
        messageBody.videoLength = (int) this.activity.getIntent().getLongExtra("video_length", 0);
        ChatActivity.sendToConversation(messageBody, this.conversation, AppApplication.getCurrentUserRole(this.activity.getInterestId()));
        // RESULT_OK is set before finish so the caller sees it.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        // The application context is used because the activity has just been finished.
        BaseUtils.showToastShort(this.activity.getApplicationContext(), "已发送");
    }
}
