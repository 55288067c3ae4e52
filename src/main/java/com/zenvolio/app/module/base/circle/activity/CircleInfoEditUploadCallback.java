/*
 * Receives the outcome of uploading the chosen avatar image to Alibaba Cloud OSS. A successful
 * upload forwards the local path and the returned URL to the activity's uploadAvatarUrl.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

class CircleInfoEditUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final CircleInfoEditActivity activity;
    final String imagePath;

    CircleInfoEditUploadCallback(CircleInfoEditActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String url) {
        // The imagePath given at construction is passed on unchanged, pairing the local file with
        // its remote url.
        activity.uploadAvatarUrl(imagePath, url);
    }

    @Override
    public void onFailure(boolean isNetwork, PutObjectRequest request,
            ClientException clientError, ServiceException serviceError) {
        // Only failures not flagged as network failures show the upload-failed toast and hide the
        // progress indicator. A network failure returns without touching the screen.
        if (!isNetwork) {
            Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
            activity.hideProgress();
        }
    }
}
