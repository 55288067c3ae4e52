package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenvolio.app.util.EventStats;

/**
 * Receives byte progress from the OSS SDK for one upload and forwards at most one step per 4096
 * bytes, plus the final one, to the task's listener on the main thread.
 */
final class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

        final OSSAsyncTask[] callbackHolder;

        /**
         * Bytes at the last forwarded step; starts at 0.
         */
        long lastReportedBytes;

        UploadProgressListener(OSSAsyncTask[] callbackHolder) {
            this.callbackHolder = callbackHolder;
        }

        @Override
        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            EventStats.trackEvent("OSSManager", "uploadFile onProgress, current=" + currentSize + " total=" + totalSize + " path=" + request.getUploadFilePath());
            // A count that goes backwards resets the baseline: with a last value of 8192 and a new
            // count of 1000, the baseline drops to 0 and the next step is sent at 4096 bytes.
            if (currentSize < lastReportedBytes) {
                lastReportedBytes = 0;
            }

            //控制更新频率
            if (currentSize - lastReportedBytes >= 4096L
                    || currentSize == totalSize) {
                lastReportedBytes = currentSize;
                // The listener may already be gone if the task completed or was unregistered, and
                // then nothing is posted.
                UploadListener callback = OSSManager.getCallback(callbackHolder[0]);
                if (callback != null) {
                    //主线程中处理消息，控制顺序处理
                    OSSManager.mainHandler.post(new ProgressNotifier(this, callback, request, currentSize, totalSize));
                }
            }
        }
    }
