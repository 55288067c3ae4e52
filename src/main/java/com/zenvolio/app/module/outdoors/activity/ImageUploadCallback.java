package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.oss.UploadListener;

class ImageUploadCallback extends UploadListener<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {
    final PublishSimpleActActivity activity;
    final String fileName;
    final String localPath;

    ImageUploadCallback(PublishSimpleActActivity activity, String fileName, String localPath) {
        this.activity = activity;
        this.fileName = fileName;
        this.localPath = localPath;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.a.d.i request, com.alibaba.sdk.android.a.d.j result, String targetPath, String url) {
        // The compressed copy is deleted once upload succeeds, before publishing.
        BaseUtils.deleteCompressedImageFile(targetPath);
        activity.uploadAndPublish(url, fileName);
        // Appends "#" and then trims it, so the submitted string is just the url: "u#" becomes
        // "u".
        StringBuilder builder = new StringBuilder();
        builder.append(url).append("#");
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        activity.submitActivity(builder.toString());
    }

    @Override
    public void onFailure(boolean deleteable, com.alibaba.sdk.android.a.d.i request,
            com.alibaba.sdk.android.a.b_2 clientException, com.alibaba.sdk.android.a.d_2 serviceException) {
        BaseUtils.deleteCompressedImageFile(localPath);
        activity.uploadingImages = false;
        if (!deleteable) {
            activity.hideProgress();
            BaseUtils.showToastShort(activity, "图片上传失败");
        }
    }
}
