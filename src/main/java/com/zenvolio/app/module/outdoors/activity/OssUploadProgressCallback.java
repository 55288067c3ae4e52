/*
 * Upload listener that hands the key, the original path, the returned URL and the queue on to
 * ArticleWriteActivity.uploadVideo, which takes the next step. A failure that was not a cancel
 * resets the upload state and reports it; a cancel does nothing here.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadListener;

import java.util.ArrayList;

class OssUploadProgressCallback extends UploadListener<PutObjectRequest, PutObjectResult> {
    final ArticleWriteActivity activity;
    final String key;
    final ArrayList list;

    OssUploadProgressCallback(ArticleWriteActivity activity, String key, ArrayList list) {
        this.activity = activity;
        this.key = key;
        this.list = list;
    }

    @Override
    public void onSuccess(PutObjectRequest request,
                          PutObjectResult result, String originPath, String url) {
        // Nothing is recorded here; uploadVideo receives everything it needs, including the queue.
        this.activity.uploadVideo(this.key, originPath, url, this.list);
    }

    @Override
    public void onFailure(boolean isCancelled,
                          PutObjectRequest request,
                          ClientException clientException,
                          ServiceException serviceException) {
        if (!isCancelled) {
            this.activity.resetUploadState();
            this.activity.onRetryFailed();
        }
    }

}
