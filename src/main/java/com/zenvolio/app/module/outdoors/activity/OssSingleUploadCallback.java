package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;
import com.zenvolio.app.network.oss.UploadListener;

import java.util.ArrayList;

/**
 * Upload callback for the head of a video queue at index 0. It records the URL and file path, then
 * continues with the next item.
 */
class OssSingleUploadCallback
        extends UploadListener<com.alibaba.sdk.android.a.d.i, com.alibaba.sdk.android.a.d.j> {
    final ArticleWriteActivity activity;
    final String key;
    final String filePath;
    final ArrayList list;

    OssSingleUploadCallback(ArticleWriteActivity activity, String key, String filePath, ArrayList list) {
        this.activity = activity;
        this.key = key;
        this.filePath = filePath;
        this.list = list;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.a.d.i request,
                          com.alibaba.sdk.android.a.d.j result, String originPath, String url) {

        activity.onImageUploaded(url, originPath);
        // The URL is keyed by originPath, while the file path below is keyed by key.
        activity.uploadedUrls.put(originPath, url);
        activity.uploadedFilePaths.put(this.key, this.filePath);

        ((PlaceInfo) this.list.get(0)).setCity(url);
        ((PlaceInfo) this.list.get(0)).setUid(this.filePath);
        this.list.remove(0);
        // onUploadComplete runs only when this was the last item.
        if (this.list.size() > 0) {
            ArticleWriteActivity.processNextVideo(this.activity, this.list);
        } else {
            activity.onUploadComplete();
        }
    }

    @Override
    public void onFailure(boolean isCancelled,
                          com.alibaba.sdk.android.a.d.i request,
                          com.alibaba.sdk.android.a.b_2 clientException,
                          com.alibaba.sdk.android.a.d_2 serviceException) {
        // A cancel leaves the state and queue as they are.
        if (!isCancelled) {
            activity.resetUploadState();
            activity.clearPendingVideos();
        }
    }

}
