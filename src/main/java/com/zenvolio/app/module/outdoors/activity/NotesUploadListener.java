/*
 * Receives OSS upload results for NotesWriteActivity. A finished upload reports its signed URL
 * together with the activity's current path, keeps the URL as imageUrl, and calls uploadAll to
 * continue; a failed upload ends the progress display and reports a save failure.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;
import com.zenvolio.app.network.oss.UploadListener;

class NotesUploadListener extends UploadListener<PutObjectRequest, PutObjectResult> {
    final NotesWriteActivity activity;
    NotesUploadListener(NotesWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String objectName, String signatureUrl) {
        // The URL is paired with activity.path as read at this moment, so path must still name the
        // file that was just uploaded.
        activity.onImageUploaded(signatureUrl, activity.path);
        activity.imageUrl = signatureUrl;
        activity.uploadAll();
    }

    @Override
    public void onFailure(boolean canceled, PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // A failed upload says so; one that was canceled says nothing.
        if (!canceled) {
            activity.dismissProgress();
            activity.onSaveFailed();
        }
    }
}
