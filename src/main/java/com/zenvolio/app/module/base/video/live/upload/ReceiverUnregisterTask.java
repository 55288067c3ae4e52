/*
 * Unregisters the NetworkChangeReceiver from the application context. UploadQueuedThread posts it
 * after its loop ends, on the same handler thread as ReceiverRegisterTask.
 */
package com.zenvolio.app.module.base.video.live.upload;

import com.zenvolio.app.app.AppApplication;

class ReceiverUnregisterTask implements Runnable {
    final UploadQueuedThread owner;
    final NetworkChangeReceiver receiver;

    ReceiverUnregisterTask(UploadQueuedThread owner, NetworkChangeReceiver receiver) {
        this.owner = owner;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        AppApplication.getAppContext().unregisterReceiver(receiver);
    }
}
