package com.zenvolio.app.module.base.circle.activity;

import android.widget.Toast;

import com.zenvolio.app.network.oss.UploadListener;

class CircleCreateOssListener extends UploadListener<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {
    final CircleCreateActivity activity;

    CircleCreateOssListener(CircleCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.a.d.i request, com.alibaba.sdk.android.a.d.j result, String src, String dest) {
        // The club is created only after the logo upload succeeds, using the uploaded dest.
        activity.createClub(dest);
    }

    @Override
    public void onFailure(boolean isRequestError, com.alibaba.sdk.android.a.d.i request,
            com.alibaba.sdk.android.a.b_2 clientError, com.alibaba.sdk.android.a.d_2 serviceError) {
        // Request errors neither toast nor hide progress here.
        if (!isRequestError) {
            Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT)
                    .show();
            activity.hideProgress();
        }
    }
}
