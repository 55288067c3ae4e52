/*
 * Receives the result of uploading a background image through the OSS SDK. On success it hands the
 * image URL and local path to the fragment's updateRoleProfile. On an unhandled failure it shows
 * an error toast and hides the activity's progress indicator.
 */
package com.zenvolio.app.fragment;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

class BackgroundUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    BackgroundUploadCallback(final ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onFailure(final boolean handled, final PutObjectRequest putObjectRequest,
            final ClientException clientException, final ServiceException serviceException) {
        // When handled is true, this callback leaves the failure alone: it shows no toast and does
        // not hide the progress indicator.
        if (!handled) {
            Toast.makeText(fragment.activity, "背景图片上传失败", Toast.LENGTH_SHORT).show();
            fragment.activity.hideProgress();
        }
    }

    @Override
    public void onSuccess(final PutObjectRequest putObjectRequest, final PutObjectResult putObjectResult,
            final String imageUrl, final String imagePath) {
        fragment.updateRoleProfile(imageUrl, imagePath);
    }

    final ProfileFragment fragment;
}
