/*
 * Handles the upload of a local cover image when the video is already a remote URL. On success it
 * fills the task's shared create parameters and posts the feed; on failure it marks the send as
 * failed.
 */
package com.zenvolio.app.module.base.feed.publish;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

class CoverUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final FeedVideoUploadTask owner;
    final long localId;

    CoverUploadCallback(FeedVideoUploadTask owner, long localId) {
        this.owner = owner;
        this.localId = localId;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String s, String s1) {
        // The fourth argument s1 becomes the feed's cover image, while the video URL and duration
        // are taken unchanged from the task.
        owner.createParam.setApiVideoImage(s1);
        owner.createParam.setApiVideoUrl(owner.videoUrl);
        owner.createParam.setApiDuration(owner.duration);
        owner.postFeed(owner.createParam, localId);
    }

    @Override
    public void onFailure(boolean isClientException, PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        owner.onUploadFailed(localId);
    }
}
