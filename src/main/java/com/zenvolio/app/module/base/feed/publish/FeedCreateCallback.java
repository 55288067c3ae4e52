/*
 * Handles the HTTP reply to the feed-create POST. Success is reported to the owning task only when
 * both the status code and the parsed body agree, and every other outcome goes to the task's
 * failure path.
 */
package com.zenvolio.app.module.base.feed.publish;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.request.feed.FeedCreateResponse;
import com.zenvolio.app.network.restful.api.request.feed.FeedVideoCreateParam;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FeedCreateCallback extends RequestCallBack<String> {
    final FeedVideoUploadTask owner;
    final FeedVideoCreateParam createParam;
    final long localId;

    FeedCreateCallback(FeedVideoUploadTask owner, FeedVideoCreateParam createParam, long localId) {
        this.owner = owner;
        this.createParam = createParam;
        this.localId = localId;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        owner.onUploadFailed(localId);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only 200 and 206 count as success. Any other status, for example 201, is treated as a
        // failed send, as is a parsed body whose isSuccess() is false.
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            FeedCreateResponse createResponse = JsonUtils.fromJson(responseInfo.result, FeedCreateResponse.class);
            if (createResponse.isSuccess()) {
                // The URL and cover come from the same parameter object that was posted, so the
                // success broadcast matches what the server received.
                owner.onFeedCreated(createResponse.getFeedId(), createParam.getApiVideoUrl(), createParam.getApiVideoImage(), localId);
                BaseUtils.showSendResultNotification(true);
                LocalBroadcasts.sendProfileDataUpdate();
            } else {
                owner.onUploadFailed(localId);
            }
        } else {
            owner.onUploadFailed(localId);
        }
    }
}
