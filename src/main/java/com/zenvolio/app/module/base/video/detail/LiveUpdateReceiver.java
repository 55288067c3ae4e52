/*
 * Reacts to two broadcast actions for the owner fragment: one refreshes the upload status, and the
 * other marks a list refresh as pending and starts it at once only while the fragment is added.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LiveUpdateReceiver extends BroadcastReceiver {

    final LiveVideoListFragment owner;

    LiveUpdateReceiver(LiveVideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.zenvolio.app.module.base.video.fragment.UPDATE_LIVE_UPLOAD_VIEW")) {
            owner.refreshUploadStatus();
        } else if (action.equals("com.zenvolio.app.module.base.video.fragment.UPDATE_LIVE_LIST")) {
            // The flag is set before the isAdded check, so a list update that arrives while the
            // fragment is detached stays set rather than being lost.
            owner.refreshPending = true;
            if (owner.isAdded())
                owner.startPendingRefresh();
        }
    }
}
