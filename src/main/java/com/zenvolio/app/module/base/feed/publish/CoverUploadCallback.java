package com.zenvolio.app.module.base.feed.publish;

import com.alibaba.sdk.android.a.d.i;
import com.alibaba.sdk.android.a.d.j;
import com.zenvolio.app.network.oss.UploadListener;

/**
 * Used only when the video is already remote and the cover was local. The returned URL s1 becomes
 * the cover, and the feed is posted.
 */
class CoverUploadCallback extends UploadListener<i, j> {
    final FeedVideoUploadTask owner;
    final long localId;

    CoverUploadCallback(FeedVideoUploadTask owner, long localId) {
        this.owner = owner;
        this.localId = localId;
    }

    @Override
    public void onSuccess(i putObjectRequest, j putObjectResult, String s, String s1) {
        owner.createParam.setApiVideoImage(s1);
        owner.createParam.setApiVideoUrl(owner.videoUrl);
        owner.createParam.setApiDuration(owner.duration);
        owner.postFeed(owner.createParam, localId);
    }

    @Override
    public void onFailure(boolean isClientException, i putObjectRequest, com.alibaba.sdk.android.a.b_2 clientException, com.alibaba.sdk.android.a.d_2 serviceException) {
        // A failed cover upload ends the task; nothing is posted.
        owner.onUploadFailed(localId);
    }
}
