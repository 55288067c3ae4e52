/*
 * Carries one failed upload's request and errors to the main thread, where run passes them to the
 * listener's onFailure together with whether the task was canceled. UploadResultCallback.onFailure
 * builds it and posts it through OSSManager.mainHandler.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class FailureNotifier implements Runnable {

        final UploadResultCallback outer;

        final UploadListener listener;

        final PutObjectRequest item;

        final ClientException clientError;
        final ServiceException serviceError;

        FailureNotifier(UploadResultCallback outer, UploadListener listener, PutObjectRequest item, ClientException clientError, ServiceException serviceError) {
            this.outer = outer;
            this.listener = listener;
            this.item = item;
            this.clientError = clientError;
            this.serviceError = serviceError;
        }

        @Override
        public void run() {
            // The canceled flag is read from the task in the shared holder when run executes on
            // the main thread, not when the failure arrived.
            this.listener.onFailure(this.outer.callbackHolder[0].isCanceled(), this.item, this.clientError, this.serviceError);
        }
    }
