/*
 * Background task that empties the Glide disk cache, then deletes voice and image files, all
 * through the confirming listener's activity.
 */
package com.zenvolio.app.activity.setting;

import android.os.AsyncTask;

class ClearCacheTask extends AsyncTask<Object, Object, Object> {
    final ClearCacheConfirmListener listener;

    ClearCacheTask(ClearCacheConfirmListener clearCacheConfirmListener) {
        this.listener = clearCacheConfirmListener;
    }

    /**
     * Glide refuses clearDiskCache on the main thread, so this work has to run in doInBackground.
     */
    @Override
    protected Object doInBackground(Object... params) {
        listener.activity.clearGlideCache();
        listener.activity.clearVoiceFiles();
        listener.activity.clearImageFiles();
        return null;
    }
}
