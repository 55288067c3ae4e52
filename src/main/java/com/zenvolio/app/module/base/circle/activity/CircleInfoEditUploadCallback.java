package com.zenvolio.app.module.base.circle.activity;

import android.widget.Toast;

import com.zenvolio.app.network.oss.UploadListener;

/**
 * Upload callback for a new circle avatar. On success, the local path and the uploaded url are
 * passed on to the activity.
 */
class CircleInfoEditUploadCallback extends UploadListener<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {
    final CircleInfoEditActivity activity;
    final String imagePath;

    CircleInfoEditUploadCallback(CircleInfoEditActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.a.d.i request, com.alibaba.sdk.android.a.d.j result, String path, String url) {
        CircleInfoEditActivity.access$800(activity, imagePath, url);
    }

    @Override
    public void onFailure(boolean isNetwork, com.alibaba.sdk.android.a.d.i request,
            com.alibaba.sdk.android.a.b_2 clientError, com.alibaba.sdk.android.a.d_2 serviceError) {
        // Only non-network failures show a toast and hide progress. When isNetwork is true this
        // callback does nothing, so any progress indicator stays up.
        if (!isNetwork) {
            Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
            activity.hideProgress();
        }
    }
}
