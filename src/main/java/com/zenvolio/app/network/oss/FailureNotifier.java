package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.a.d.i;

class FailureNotifier implements Runnable {

        final UploadResultCallback outer;

        final UploadListener listener;

        final i item;

        final com.alibaba.sdk.android.a.b_2 clientError;
        final com.alibaba.sdk.android.a.d_2 serviceError;

        FailureNotifier(UploadResultCallback outer, UploadListener listener, i item, com.alibaba.sdk.android.a.b_2 clientError, com.alibaba.sdk.android.a.d_2 serviceError) {
            this.outer = outer;
            this.listener = listener;
            this.item = item;
            this.clientError = clientError;
            this.serviceError = serviceError;
        }

        @Override
        public void run() {
            // The canceled flag comes from the task's c() when this runs on the main thread, not
            // when the failure was reported.
            this.listener.onFailure(this.outer.callbackHolder[0].c(), this.item, this.clientError, this.serviceError);
        }
    }
