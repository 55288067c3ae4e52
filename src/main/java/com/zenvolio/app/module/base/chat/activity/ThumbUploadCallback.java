/*
 * First stage of sending a video: handles the thumbnail upload for a message. On success it starts
 * the video file upload with the thumbnail's URL; on failure it marks the message failed unless
 * the upload was canceled. Both outcomes drop the request tagged tempID plus "thumb", and failure
 * also removes the progress listener registered under the tempID.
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

class ThumbUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final MessageObj messageObj;
    final long videoLength;
    final ChatActivity activity;

    ThumbUploadCallback(ChatActivity chatActivity, MessageObj messageObj, long videoLength) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
        this.videoLength = videoLength;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadedPath, String thumbUrl) {
        // Clears the finished thumbnail request from the tag manager so it is no longer tracked
        // for this message.
        RequestTagManager.removeRequests(this.messageObj.content.tempID + "thumb");
        // Thumbnail is up; continue with the video file itself.
        this.activity.uploadVideoFile(this.messageObj, this.videoLength, this.messageObj.content.body.videoUrl, thumbUrl);
    }

    @Override
    public void onFailure(boolean canceled, PutObjectRequest request, ClientException clientError, ServiceException serviceError) {
        RequestTagManager.removeRequests(this.messageObj.content.tempID + "thumb");
        // When canceled is true, no failure icon is shown and nothing is persisted.
        if (!canceled && (this.messageObj.content.body.isSendingSuccess == null || !this.messageObj.content.body.isSendingSuccess)) {
            this.messageObj.content.body.isShowFailureIcon = true;
            this.activity.chatAdapter.notifyDataSetChanged();
            MessageHandler.updateMessageSendFailure(this.messageObj.content.tempID);
        }
        // Runs whether or not the failure icon was shown, so the registry keeps no listener for a
        // message whose send stopped.
        CallbackRegistry.getInstance().removeListener(this.messageObj.content.tempID);
    }
}
