/*
 * Handles the first upload of the local-video path. On success it hands the result to the task to
 * start the second upload; a failure ends the chain.
 */
package com.zenvolio.app.module.base.feed.publish;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

class VideoFileUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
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

    /**
     * s1, the result of uploading videoPath, is passed on as the cover URL that
     * ThumbnailUploadCallback sets once videoUrl has been uploaded.
     */
    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String s, String s1) {
        // 封面上传成功, 需要接着再上传视频文件
        owner.uploadCover(localId, videoUrl, s1, duration);
    }

    @Override
    public void onFailure(boolean isClientException, PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        // On failure no second upload starts, and the send is marked as failed.
        owner.onUploadFailed(localId);
    }
}
