/*
 * Second stage of sending a video: follows the video file upload for a message whose thumbnail URL
 * is already known. Progress goes to the listener registered under the message's tempID; success
 * records both URLs, sends the video message and stores the new URLs; failure marks the message
 * failed unless canceled. The request tagged tempID plus "video" is dropped on both outcomes.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.CallbackRegistry;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.network.oss.UploadListener;
import com.zenvolio.app.network.transfer.RequestTagManager;

class VideoUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final MessageObj messageObj;
    final String thumbUrl;
    final ChatActivity activity;

    VideoUploadCallback(ChatActivity chatActivity, MessageObj messageObj, String thumbUrl) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
        this.thumbUrl = thumbUrl;
    }

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        try {
            // Progress in tenths of a percent.
            int progress = (int) ((1000 * current) / total);
            // Zero progress is not reported, and nothing happens when no listener is registered
            // for this tempID; e.g. current 300 and total 1200 give 250, while a zero total makes
            // the division throw into the catch below.
            if (progress > 0 && CallbackRegistry.getInstance().getListener(this.messageObj.content.tempID) != null) {
                CallbackRegistry.getInstance().getListener(this.messageObj.content.tempID).onProgress(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadedPath, String videoUrl) {
        RequestTagManager.removeRequests(this.messageObj.content.tempID + "video");
        this.messageObj.content.body.isFileUploadSuccess = true;
        // Both calls get the new URL paired with the value the body held before, so they must run
        // before those fields are overwritten below.
        this.activity.runBackgroundTask(videoUrl, this.messageObj.content.body.videoUrl);
        this.activity.runBackgroundTask(this.thumbUrl, this.messageObj.content.body.videoImageUrl);
        // The new URLs are passed explicitly because the body still holds the previous values at
        // this point.
        this.activity.sendVideoMsg(this.messageObj, videoUrl, this.thumbUrl);
        this.messageObj.content.body.videoImageUrl = this.thumbUrl;
        this.messageObj.content.body.videoUrl = videoUrl;
        // Persisted only after both body fields carry the uploaded URLs.
        MessageHandler.updateMessageUrl(this.messageObj);
    }

    @Override
    public void onFailure(boolean canceled, PutObjectRequest request, ClientException clientError, ServiceException serviceError) {
        RequestTagManager.removeRequests(this.messageObj.content.tempID + "video");
        // When canceled is true, no failure icon is shown and nothing is persisted.
        if (!canceled && (this.messageObj.content.body.isSendingSuccess == null || !this.messageObj.content.body.isSendingSuccess)) {
            this.messageObj.content.body.isShowFailureIcon = true;
            this.activity.chatAdapter.notifyDataSetChanged();
            MessageHandler.updateMessageSendFailure(this.messageObj.content.tempID);
        }
        // Removed on every failure, so later progress for this tempID finds no listener.
        CallbackRegistry.getInstance().removeListener(this.messageObj.content.tempID);
    }
}
