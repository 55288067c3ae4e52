/*
 * Receives the result of an avatar upload and hands it to the edit screen. A successful upload
 * triggers a role update that carries the new avatar, and a client-side failure ends the progress
 * display with a toast.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

class AvatarUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {

    AvatarUploadCallback(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String name, String url) {
        // The uploaded URL and name fill the avatar arguments, and every other field is passed as
        // null or 0.
        activity.updateRemoteRoles(activity.roleIds, url, name, null, 0, null, null);
    }

    @Override
    public void onFailure(boolean serviceExceptionHappened,
                          PutObjectRequest request,
                          ClientException clientException,
                          ServiceException serviceException) {
        // When serviceExceptionHappened is true, this method does nothing.
        if (!serviceExceptionHappened) {
            activity.hideProgress();
            Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    final UserInfoEditActivity activity;
}
