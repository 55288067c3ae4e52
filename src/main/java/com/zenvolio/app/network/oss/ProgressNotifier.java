/*
 * Delivers one throttled progress step, bytes sent out of total, to the listener's onProgress on
 * the main thread; posting through the main Handler keeps the steps in the order they were posted.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * 主线程中处理消息，控制顺序处理
 */
class ProgressNotifier implements Runnable {

    final UploadProgressListener outer;

    final UploadListener listener;

    final PutObjectRequest item;

    final long current;

    final long total;

    ProgressNotifier(UploadProgressListener outer, UploadListener listener, PutObjectRequest item, long current, long total) {
        this.outer = outer;
        this.listener = listener;
        this.item = item;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        this.listener.onProgress(this.item, this.current, this.total);
    }
}
