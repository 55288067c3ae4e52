package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.a.d.i;
import com.alibaba.sdk.android.a.d.j;

class SuccessNotifier implements Runnable {

        final UploadResultCallback outer;

        final UploadListener listener;

        final i item;

        final j result;

        final String url;

        SuccessNotifier(UploadResultCallback outer, UploadListener listener, i item, j result, String url) {
            this.outer = outer;
            this.listener = listener;
            this.item = item;
            this.result = result;
            this.url = url;
        }

        @Override
        public void run() {
            // The path handed to the listener is item.d(), the same value logged as the path.
            this.listener.onSuccess(this.item, this.result, this.item.d(), this.url);
        }
    }
