package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.network.oss.UploadListener;

import java.util.ArrayList;

/**
 * Video upload callback. Success is passed to onVideoUploadSuccess with the key, origin path, URL
 * and remaining list.
 */
class OssUploadProgressCallback extends UploadListener<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {
    final ArticleWriteActivity activity;
    final String key;
    final ArrayList list;

    OssUploadProgressCallback(ArticleWriteActivity activity, String key, ArrayList list) {
        this.activity = activity;
        this.key = key;
        this.list = list;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.a.d.i request,
                          com.alibaba.sdk.android.a.d.j result, String originPath, String url) {
        ArticleWriteActivity.onVideoUploadSuccess(this.activity, this.key, originPath, url, this.list);
    }

    @Override
    public void onFailure(boolean isCancelled,
                          com.alibaba.sdk.android.a.d.i request,
                          com.alibaba.sdk.android.a.b_2 clientException,
                          com.alibaba.sdk.android.a.d_2 serviceException) {
        // Only a real failure resets the upload state and drops pending videos, and a cancel
        // leaves them. No local file is deleted here.
        if (!isCancelled) {
            this.activity.resetUploadState();
            this.activity.clearPendingVideos();
        }
    }

}
