/*
 * Receives the result of uploading the new circle's avatar image. A successful upload leads
 * straight into the create request, which receives the uploaded object's location. A failure
 * reported with isRequestError false shows an avatar upload failure toast and hides progress.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

class CircleCreateOssListener extends UploadListener<PutObjectRequest, PutObjectResult> {
    final CircleCreateActivity activity;

    CircleCreateOssListener(CircleCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String src, String dest) {
        activity.createClub(dest);
    }

    @Override
    public void onFailure(boolean isRequestError, PutObjectRequest request,
            ClientException clientError, ServiceException serviceError) {
        // With isRequestError true nothing is done here, so the progress indicator stays visible.
        if (!isRequestError) {
            Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT)
                    .show();
            activity.hideProgress();
        }
    }
}
