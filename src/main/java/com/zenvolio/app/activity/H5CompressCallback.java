/*
 * Receives a finished image compression and passes the first source path and compressed output,
 * with the type given at construction, to the activity's uploadImage.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.image.compress.CompressCallback;

class H5CompressCallback implements CompressCallback {

    final H5Activity activity;
    final int type;

    H5CompressCallback(H5Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCompressed(String[] outputs, String[] sources) {
        EventStats.trackEvent("H5Activity","compress image success");
        // The result can arrive after the screen started closing, so in that case only a stats
        // event is logged and nothing is uploaded.
        if (activity.isFinishing()) {
            EventStats.trackEvent("H5Activity","activity is finishing");
            return;
        }
        // Only index 0 is read, so both arrays must hold at least one entry or this line throws.
        activity.uploadImage(type, sources[0], outputs[0]);
    }
}
