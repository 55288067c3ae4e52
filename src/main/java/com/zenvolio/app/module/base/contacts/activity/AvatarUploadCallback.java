package com.zenvolio.app.module.base.contacts.activity;

import android.widget.Toast;

import com.zenvolio.app.network.oss.UploadListener;

/**
 * After the avatar file uploads, sends its url and name as the new avatar for all roleIds.
 */
class AvatarUploadCallback extends UploadListener<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {

    AvatarUploadCallback(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.a.d.i request, com.alibaba.sdk.android.a.d.j result, String name, String url) {
        activity.updateRemoteRoles(activity.roleIds, url, name, null, 0, null, null);
    }

    @Override
    public void onFailure(boolean serviceExceptionHappened,
                          com.alibaba.sdk.android.a.d.i request,
                          com.alibaba.sdk.android.a.b_2 clientException,
                          com.alibaba.sdk.android.a.d_2 serviceException) {
        // Only a client-side failure hides progress and shows a toast. With a service exception,
        // neither happens here.
        if (!serviceExceptionHappened) {
            activity.hideProgress();
            Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    final UserInfoEditActivity activity;
}
