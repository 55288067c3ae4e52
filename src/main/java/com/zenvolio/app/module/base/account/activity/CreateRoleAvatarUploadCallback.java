package com.zenvolio.app.module.base.account.activity;

import com.zenvolio.app.network.oss.OssCallback;

class CreateRoleAvatarUploadCallback extends OssCallback<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {

    final CreateRoleActivity activity;
    final String nickname;
    final int sex;

    CreateRoleAvatarUploadCallback(CreateRoleActivity activity, String nickname, int sex) {
        this.activity = activity;
        this.nickname = nickname;
        this.sex = sex;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.a.d.i ossRequest, com.alibaba.sdk.android.a.d.j result,
                          String bucketName, String objectKey) {
        activity.avatarUrl = objectKey;
        activity.submitRole(nickname, sex, activity.avatarUrl);
    }

    @Override
    public void onFailure(boolean relay, com.alibaba.sdk.android.a.d.i ossRequest,
                          com.alibaba.sdk.android.a.b_2 clientException,
                          com.alibaba.sdk.android.a.d_2 serviceException) {
        if (!relay) {
            activity.submitRole(nickname, sex, "http://cdn.example/default/default_user_head.png");
        }
    }
}
