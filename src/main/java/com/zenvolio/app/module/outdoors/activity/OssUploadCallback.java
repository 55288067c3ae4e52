/*
 * Upload listener for the head of ArticleWriteActivity's image queue. On success it deletes the
 * compressed file, records the URL under key, stores it on the head PlaceInfo and removes that
 * head. It then uploads the remaining images or calls uploadAll when none are left. A
 * non-cancelled failure resets the state and reports it.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;
import com.zenvolio.app.network.oss.UploadListener;

import java.util.ArrayList;

class OssUploadCallback
        extends UploadListener<PutObjectRequest, PutObjectResult> {
    final ArticleWriteActivity activity;
    final String key;
    final ArrayList list;
    final String filePath;

    OssUploadCallback(ArticleWriteActivity activity, String key, ArrayList list, String filePath) {
        this.activity = activity;
        this.key = key;
        this.list = list;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(PutObjectRequest request,
                          PutObjectResult result, String originPath, String url) {
        BaseUtils.deleteCompressedImageFile(originPath);

        activity.onImageUploaded(url, key);
        activity.uploadedUrls.put(key, url);

        ((PlaceInfo) this.list.get(0)).setCity(url);
        // Each success shortens the list by one, so images upload one after another until the list
        // is empty.
        this.list.remove(0);
        if (this.list.size() > 0) {
            this.activity.uploadImages(this.list);
        } else {
            activity.uploadAll();
        }
    }

    @Override
    public void onFailure(boolean isCancelled,
                          PutObjectRequest request, ClientException clientException,
                          ServiceException serviceException) {
        if (!isCancelled) {
            activity.resetUploadState();
            activity.onRetryFailed();
        }
        // The compressed file is deleted on every failure, whether or not the upload was
        // cancelled.
        BaseUtils.deleteCompressedImageFile(this.filePath);
    }

}
