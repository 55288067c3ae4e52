/*
 * Publishes one video feed as a chain of asynchronous steps. It uploads any media that is still
 * local, fills the shared create parameters with the resulting URLs, then POSTs the feed. The
 * callback classes in this package read this task's package-private fields and call back into
 * postFeed, uploadCover, onFeedCreated and onUploadFailed, so the task object carries the state
 * for the whole chain. A failure at any step ends in onUploadFailed.
 */
package com.zenvolio.app.module.base.feed.publish;

import android.os.Process;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.database.handler.FeedHandler;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.request.feed.FeedVideoCreateParam;

import java.util.Map;

public class FeedVideoUploadTask implements Runnable {

    private long groupId;

    /**
     * These fields are package-private because the upload callbacks fill this object and read the
     * video URL and duration from the task.
     */
    FeedVideoCreateParam createParam;
    String videoUrl;
    private String imageUrl;
    int duration;
    private String videoPath;
    private long localId;

    /**
     * @param groupId    关联的group id
     * @param createParam 网络请求
     * @param videoUrl    视频url, 如果是本地路径,需要先上传到云端, 如果是url, 则直接使用
     * @param imageUrl    视频封面图片url, 或者本地路径
     * @param duration    视频时长
     * @param videoPath   本地封面图片路径, 视频为本地路径时先上传
     */
    public FeedVideoUploadTask(long groupId, FeedVideoCreateParam createParam, String videoUrl,
                               String imageUrl, int duration, String videoPath, long localId) {
        this.groupId = groupId;
        this.createParam = createParam;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.videoPath = videoPath;
        this.localId = localId;
    }

    private void upload(long localId) {
        // A prefix of http, which also matches https, marks a remote URL. videoUrl must be
        // non-null here, and imageUrl is only read when the video is remote.
        if (videoUrl.startsWith("http")) {
            if (imageUrl.startsWith("http")) {
                createParam.setApiVideoImage(imageUrl);
                createParam.setApiVideoUrl(videoUrl);
                createParam.setApiDuration(duration);
                postFeed(createParam, localId);
            } else {
                // Only the cover is local, so it is uploaded first and CoverUploadCallback posts
                // the feed once that upload returns.
                OSSManager.upload(AppApplication.getLoginUserId().longValue(), 2, imageUrl, BaseUtils.generateRequestId(localId), new CoverUploadCallback(this, localId));
            }
        } else {
            // For a local video, videoPath is uploaded first and its result becomes the cover.
            // uploadCover then sends videoUrl, and ThumbnailUploadCallback posts the feed.
            uploadVideo(localId, videoUrl, videoPath, duration);
        }
    }

    private void uploadVideo(long localId, String videoUrl,
                             String videoPath, long duration) {
        OSSManager.upload(AppApplication.getLoginUserId().longValue(), 2, videoPath,
                BaseUtils.generateRequestId(localId),
                new VideoFileUploadCallback(this, localId,
                        videoUrl, duration));
    }

    final void postFeed(FeedVideoCreateParam createParam, long id) {
        HttpUtils httpUtils = new HttpUtils();

        RequestParams requestParams = new RequestParams();

        Map<String, String> params = createParam.getParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        requestParams.addHeader("Authorization", "bearer " + createParam.getToken());
        requestParams.addHeader("User-Agent", BaseUtils.getUserAgent());
        // The id passed in, which is the local id on every path shown, is also sent as the
        // baseRoleId body field.
        requestParams.addBodyParameter("baseRoleId", String.valueOf(id));
        httpUtils.send(HttpMethod.POST, createParam.getRestUrl(), requestParams,
                new FeedCreateCallback(this, createParam, id));
    }

    final void onUploadFailed(long localId) {
        LocalBroadcasts.sendLocalFeedFailed(groupId);
        FeedHandler.updateFeedSendingResult(false, groupId, 0L, localId);
        BaseUtils.showSendResultNotification(false);
    }

    final void uploadCover(long id, String videoUrl, String coverCacheUrl, long duration) {
        // This is the second upload of the local-video path. It passes 3 as the type where the
        // other uploads pass 2, and coverCacheUrl carries the cover URL from the first upload.
        OSSManager.upload(AppApplication.getLoginUserId().longValue(), 3, videoUrl, BaseUtils.generateRequestId(id), new ThumbnailUploadCallback(this, coverCacheUrl, duration, id));
    }

    final void onFeedCreated(long feedId, String videoUrl, String imageUrl, long localId) {
        LocalBroadcasts.sendLocalVideoFeedSuccess(groupId, feedId, videoUrl, imageUrl);
        FeedHandler.updateFeedSendingResult(true, groupId, feedId, localId);

        BaseUtils.showSendResultNotification(true);
    }

    @Override
    public void run() {
        // Lowers the calling thread to background priority, then starts the chain. The later steps
        // continue inside the upload and HTTP callbacks.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        upload(localId);
    }
}
