/*
 * Follows a voice clip upload for a message: on success the body switches from its previous voice
 * path to the uploaded URL, the activity is told, and a background task receives both; on failure
 * the message is marked failed on screen and in storage unless already sent.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.network.oss.UploadListener;

class VoiceUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final MessageObj messageObj;
    final ChatActivity activity;

    VoiceUploadCallback(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadedPath, String voiceUrl) {
        // The local path is kept before voiceUrl is overwritten, so the background task links it to the uploaded URL.
        this.messageObj.content.body.isFileUploadSuccess = true;
        String localVoicePath = this.messageObj.content.body.voiceUrl;
        this.messageObj.content.body.voiceUrl = voiceUrl;
        // The body already holds the new URL here, so the activity sees the updated message.
        this.activity.updateVoiceUrl(this.messageObj, voiceUrl);
        this.activity.runBackgroundTask(voiceUrl, localVoicePath);
    }

    @Override
    public void onFailure(boolean canceled, PutObjectRequest request, ClientException clientError, ServiceException serviceError) {
        // A null isSendingSuccess counts as not sent; canceled is not checked, so a canceled
        // upload also marks the message failed.
        if (this.messageObj.content.body.isSendingSuccess == null || !this.messageObj.content.body.isSendingSuccess) {
            this.messageObj.content.body.isShowFailureIcon = true;
            this.activity.chatAdapter.notifyDataSetChanged();
            MessageHandler.updateMessageSendFailure(this.messageObj.content.tempID);
        }
    }
}
