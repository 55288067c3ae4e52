/*
 * OSS upload callback for a new role's avatar. It carries the nickname and sex so that role
 * creation can go on whichever way the upload ends.
 */
package com.zenvolio.app.module.base.account.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

class CreateRoleAvatarUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {

    final CreateRoleActivity activity;
    final String nickname;
    final int sex;

    CreateRoleAvatarUploadCallback(CreateRoleActivity activity, String nickname, int sex) {
        this.activity = activity;
        this.nickname = nickname;
        this.sex = sex;
    }

    @Override
    public void onSuccess(PutObjectRequest ossRequest, PutObjectResult result,
                          String bucketName, String objectKey) {
        // The uploaded object key, not a full URL, is stored on the activity and submitted as the
        // avatar.
        activity.avatarUrl = objectKey;
        activity.submitRole(nickname, sex, activity.avatarUrl);
    }

    @Override
    public void onFailure(boolean relay, PutObjectRequest ossRequest,
                          ClientException clientException,
                          ServiceException serviceException) {
        // Role creation falls back to a fixed default avatar URL only when relay is false. When
        // relay is true, nothing is submitted here.
        if (!relay) {
            activity.submitRole(nickname, sex, "http://cdn.example/default/default_user_head.png");
        }
    }
}
