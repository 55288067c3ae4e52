/*
 * Receives the OSS SDK's final result for one upload, logs it, and passes it once to the caller's
 * listener on the main thread. Both paths take the listener out of OSSManager's map, using the
 * task in the shared holder, then post a SuccessNotifier or FailureNotifier to mainHandler.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.util.EventStats;

final class UploadResultCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        /**
         * Upload type from OSSManager.upload; type 2 switches the URL to the image host below.
         */
        final int type;
        final OSSAsyncTask[] callbackHolder;

        UploadResultCallback(int type, OSSAsyncTask[] callbackHolder) {
            this.type = type;
            this.callbackHolder = callbackHolder;
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            // getBucketName() and getObjectKey() give the bucket and object key.
            String fileUrl = OSSManager.buildFileUrl(request.getBucketName(), request.getObjectKey());
            // For images the first ".oss-cn" in the URL becomes ".img-cn", so a host
            // "b.oss-cn-x.example.com" turns into "b.img-cn-x.example.com".
            if(type == 2) //图片
                fileUrl = fileUrl.replaceFirst("\\.oss-cn", ".img-cn");
            EventStats.trackEvent("OSSManager", "uploadFile onSuccess, path=" + request.getUploadFilePath() + " url=" + fileUrl);
            final UploadListener callback;
            // Locking the holder waits for upload to finish storing the task and its listener, and
            // reading then removing the entry means the listener gets one notification.
            synchronized (callbackHolder) {
                callback = OSSManager.getCallback(callbackHolder[0]);
                OSSManager.removeCallback(callbackHolder[0]);
            }
            if (callback != null) {
                OSSManager.mainHandler.post(new SuccessNotifier(this, callback, request, result, fileUrl));
            }
        }

    @Override
        public void onFailure(final PutObjectRequest request,
                             final ClientException clientError,
                             final ServiceException serviceError) {

    // Either error may be null; each one present is logged, and both are forwarded unchanged.
    if (clientError != null) {
        EventStats.trackEvent("OSSManager", "uploadFile onFailure, " + clientError.getCause() + " message=" + clientError.getMessage());
    }
    if (serviceError != null) {
        EventStats.trackEvent("OSSManager", "uploadFile onFailure, serviceException, ErrorCode=" + serviceError.getErrorCode() + " RequestId=" + serviceError.getRequestId() + " HostId=" + serviceError.getHostId() + " RawMessage=" + serviceError.getRawMessage());
    }
    final UploadListener callback;
    synchronized (callbackHolder) {
        callback = OSSManager.getCallback(callbackHolder[0]);
        OSSManager.removeCallback(callbackHolder[0]);
    }
    if (callback != null) {
        OSSManager.mainHandler.post(new FailureNotifier(this, callback, request, clientError, serviceError));
    }
}
}
