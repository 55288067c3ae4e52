package com.zenvolio.app.fragment;

import android.widget.Toast;

import com.zenvolio.app.network.oss.UploadListener;

class BackgroundUploadCallback extends UploadListener<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {
    BackgroundUploadCallback(final ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onFailure(final boolean handled, final com.alibaba.sdk.android.a.d.i putObjectRequest,
            final com.alibaba.sdk.android.a.b_2 clientException, final com.alibaba.sdk.android.a.d_2 serviceException) {
        // A failure already handled elsewhere gets no toast here and leaves the progress indicator
        // as it is.
        if (!handled) {
            Toast.makeText(fragment.activity, "背景图片上传失败", 0).show();
            fragment.activity.hideProgress();
        }
    }

    @Override
    public void onSuccess(final com.alibaba.sdk.android.a.d.i putObjectRequest, final com.alibaba.sdk.android.a.d.j putObjectResult,
            final String imageUrl, final String imagePath) {
        // The upload's URL and local path go on to updateRoleProfile. Progress is not hidden here.
        fragment.updateRoleProfile(imageUrl, imagePath);
    }

    final ProfileFragment fragment;
}
