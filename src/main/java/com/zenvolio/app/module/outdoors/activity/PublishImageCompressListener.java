/*
 * After image compression, starts the OSS upload of the first original and first compressed path,
 * unless the activity is already finishing, in which case it only logs an event.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.image.compress.CompressCallback;

class PublishImageCompressListener implements CompressCallback {
    final PublishSimpleActActivity activity;

    PublishImageCompressListener(PublishSimpleActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompressed(String[] compressed, String[] originals) {
        EventStats.trackEvent("PublishSimpleActActivity", "compress image success");

        if (activity.isFinishing()) {
            EventStats.trackEvent("PublishSimpleActActivity", "activity is finishing");
        } else {
            // Only index 0 is read, so both arrays must hold at least one entry.
            activity.uploadToOss(originals[0], compressed[0]);
        }
    }
}
