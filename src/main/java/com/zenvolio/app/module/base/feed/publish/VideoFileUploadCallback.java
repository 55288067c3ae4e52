package com.zenvolio.app.module.base.feed.publish;

import com.alibaba.sdk.android.a.d.i;
import com.alibaba.sdk.android.a.d.j;
import com.zenvolio.app.network.oss.UploadListener;

/**
 * First step of the local-video path. Success never posts; it passes the returned URL s1 on as the
 * cover and starts the second upload.
 */
class VideoFileUploadCallback extends UploadListener<i, j> {
    final FeedVideoUploadTask owner;
    final long localId;
    final String videoUrl;
    final long duration;

    VideoFileUploadCallback(FeedVideoUploadTask owner, long localId, String videoUrl, long duration) {
        this.owner = owner;
        this.localId = localId;
        this.videoUrl = videoUrl;
        this.duration = duration;
    }

    @Override
    public void onSuccess(i putObjectRequest, j putObjectResult, String s, String s1) {
        // 封面上传成功, 需要接着再上传视频文件
        owner.uploadCover(localId, videoUrl, s1, duration);
    }

    @Override
    public void onFailure(boolean isClientException, i putObjectRequest, com.alibaba.sdk.android.a.b_2 clientException, com.alibaba.sdk.android.a.d_2 serviceException) {
        // Failure here means the second upload never starts.
        owner.onUploadFailed(localId);
    }
}
