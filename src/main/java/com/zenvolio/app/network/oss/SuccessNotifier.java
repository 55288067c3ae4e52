/*
 * Hands a finished upload's request, result and public file URL to the listener's onSuccess on the
 * main thread, after UploadResultCallback.onSuccess has built the URL and taken the listener out
 * of OSSManager's map.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class SuccessNotifier implements Runnable {

        final UploadResultCallback outer;

        final UploadListener listener;

        final PutObjectRequest item;

        final PutObjectResult result;

        /**
         * Public URL from buildFileUrl, rewritten for images; null if the endpoint could not be
         * parsed.
         */
        final String url;

        SuccessNotifier(UploadResultCallback outer, UploadListener listener, PutObjectRequest item, PutObjectResult result, String url) {
            this.outer = outer;
            this.listener = listener;
            this.item = item;
            this.result = result;
            this.url = url;
        }

        @Override
        public void run() {
            // The path handed to the listener is the item's upload path, the one logged as the path.
            this.listener.onSuccess(this.item, this.result, this.item.getUploadFilePath(), this.url);
        }
    }
