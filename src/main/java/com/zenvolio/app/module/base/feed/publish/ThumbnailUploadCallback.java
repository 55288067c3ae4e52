/*
 * Handles the second upload of the local-video path. On success it records the pair of strings
 * returned by the upload, fills the create parameters and posts the feed; on failure it marks the
 * send as failed.
 */
package com.zenvolio.app.module.base.feed.publish;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.network.oss.UploadListener;

class ThumbnailUploadCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final FeedVideoUploadTask owner;
    final String coverUrl;
    final long duration;
    final long localId;

    ThumbnailUploadCallback(FeedVideoUploadTask owner, String coverUrl, long duration, long localId) {
        this.owner = owner;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.localId = localId;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String s, String s1) {
        // s1 becomes the video URL, and the cover is the URL kept from the first upload. The
        // duration started as an int and was widened to long on the way here, so the cast back to
        // int loses nothing on this path.
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(s1, s);
        owner.createParam.setApiVideoImage(coverUrl); // 新的封面
        owner.createParam.setApiVideoUrl(s1);
        owner.createParam.setApiDuration((int) duration);
        owner.postFeed(owner.createParam, localId);
    }

    @Override
    public void onFailure(boolean isClientException, PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        owner.onUploadFailed(localId);
    }
}
