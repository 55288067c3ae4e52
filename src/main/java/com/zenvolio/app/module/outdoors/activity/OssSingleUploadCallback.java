/*
 * Upload listener for the head item of ArticleWriteActivity's upload queue. On success it records
 * the URL against the original path and the key against the file path, and stores the URL and file
 * path on the head PlaceInfo. It then removes that head and either uploads the rest with
 * uploadVideos or calls uploadAll. A failure that was not a cancel resets the upload state and
 * reports it.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;
import com.zenvolio.app.network.oss.UploadListener;

import java.util.ArrayList;

class OssSingleUploadCallback
        extends UploadListener<PutObjectRequest, PutObjectResult> {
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
    public void onSuccess(PutObjectRequest request,
                          PutObjectResult result, String originPath, String url) {

        activity.onImageUploaded(url, originPath);
        activity.uploadedUrls.put(originPath, url);
        activity.uploadedFilePaths.put(this.key, this.filePath);

        ((PlaceInfo) this.list.get(0)).setCity(url);
        ((PlaceInfo) this.list.get(0)).setUid(this.filePath);
        // Removing the head before the size check is what moves the queue forward. For example, a
        // list of 2 leaves 1 and uploads again, while a list of 1 leaves 0 and goes on to
        // uploadAll.
        this.list.remove(0);
        if (this.list.size() > 0) {
            this.activity.uploadVideos(this.list);
        } else {
            activity.uploadAll();
        }
    }

    @Override
    public void onFailure(boolean isCancelled,
                          PutObjectRequest request,
                          ClientException clientException,
                          ServiceException serviceException) {
        if (!isCancelled) {
            activity.resetUploadState();
            activity.onRetryFailed();
        }
    }

}
