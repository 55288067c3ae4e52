/*
 * Follows one chat image upload for a message: progress is drawn into the row views tagged with
 * the message's tempID, success swaps in the uploaded image URL and stores it, and failure marks
 * the message failed on screen and in storage. Both outcomes delete a compressed local file.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.network.oss.UploadListener;

class ImageUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final MessageObj messageObj;
    final String localPath;
    final ChatActivity activity;

    ImageUploadCallback(ChatActivity chatActivity, MessageObj messageObj, String localPath) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
        this.localPath = localPath;
    }

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        // Skipped once the activity is finishing, since its list views may already be torn down.
        if (!this.activity.isFinishing()) {
            try {
                // Rows are found by tags built from the tempID, so only a row currently on screen
                // for this message is updated; off-screen rows give null.
                ProgressBar progressBar = (ProgressBar) this.activity.listView.findViewWithTag("upload" + this.messageObj.content.tempID);
                TextView textView = (TextView) this.activity.listView.findViewWithTag("progress_tv" + this.messageObj.content.tempID);
                // Guards the division; e.g. current 512 and total 2048 give 25, set on the bar and
                // shown as "25%".
                if (total > 0) {
                    if (progressBar != null) {
                        progressBar.setProgress((int) ((100 * current) / total));
                    }
                    if (textView != null) {
                        textView.setText(String.valueOf((100 * current) / total) + "%");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadedPath, String imageUrl) {
        BaseUtils.deleteCompressedImageFile(uploadedPath);
        this.messageObj.content.body.isFileUploadSuccess = true;
        this.activity.updateImageUrl(this.messageObj, imageUrl);
        // Receives the new URL together with the imageUrl the body held before, so it must run
        // before the next line overwrites that field.
        this.activity.runBackgroundTask(imageUrl, this.messageObj.content.body.imageUrl);
        this.messageObj.content.body.imageUrl = imageUrl;
        // Persists the message only after the in-memory body carries the new URL.
        MessageHandler.updateMessageUrl(this.messageObj);
    }

    @Override
    public void onFailure(boolean canceled, PutObjectRequest request, ClientException clientError, ServiceException serviceError) {
        BaseUtils.deleteCompressedImageFile(this.localPath);
        // A null isSendingSuccess counts as not sent, and a message already marked sent keeps its
        // normal state; this check runs whether or not canceled is true.
        if (this.messageObj.content.body.isSendingSuccess == null || !this.messageObj.content.body.isSendingSuccess) {
            this.messageObj.content.body.isShowFailureIcon = true;
            this.activity.chatAdapter.notifyDataSetChanged();
            MessageHandler.updateMessageSendFailure(this.messageObj.content.tempID);
        }
    }
}
