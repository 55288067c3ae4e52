/*
 * Wakes the upload thread when connectivity returns. On a CONNECTIVITY_CHANGE broadcast where
 * NetworkUtil reports a connection, it logs an event and signals the owner's condition while
 * holding the owner's lock.
 */
package com.zenvolio.app.module.base.video.live.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.NetworkUtil;

class NetworkChangeReceiver extends BroadcastReceiver {
    final UploadQueuedThread owner;

    NetworkChangeReceiver(UploadQueuedThread uploadQueuedThread) {
        this.owner = uploadQueuedThread;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE") && NetworkUtil.isConnected()) {
            EventStats.trackEvent("UploadQueuedThread", "onNetworkStatusChanged is connected " + Thread.currentThread().toString());
            // Condition.signal must be called with the lock held, or it throws
            // IllegalMonitorStateException; signal wakes only one waiting thread.
            this.owner.lock.lock();
            this.owner.condition.signal();
            this.owner.lock.unlock();
        }
    }
}
