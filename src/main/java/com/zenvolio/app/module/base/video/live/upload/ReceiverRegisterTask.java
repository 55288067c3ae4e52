/*
 * Registers the given NetworkChangeReceiver on the application context for the connectivity-change
 * broadcast. UploadQueuedThread posts it to its Handler, so registration runs on that handler's
 * thread rather than on the upload thread.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.content.IntentFilter;

import com.zenvolio.app.app.AppApplication;

class ReceiverRegisterTask implements Runnable {
    final UploadQueuedThread owner;
    final NetworkChangeReceiver receiver;

    ReceiverRegisterTask(UploadQueuedThread owner, NetworkChangeReceiver receiver) {
        this.owner = owner;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppApplication.getAppContext().registerReceiver(receiver, filter);
    }
}
