/*
 * Receives the result of poster compression, logs a success event, and then either logs that the
 * activity is finishing or passes the original and compressed paths to the activity's poster
 * upload.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.image.compress.CompressCallback;

class PosterCompressCallback implements CompressCallback {

    final TogetherPublishActivity activity;

    PosterCompressCallback(TogetherPublishActivity togetherpublishactivity)
    {
        super();
        activity = togetherpublishactivity;
    }

    @Override
    public void onCompressed(String compressedPath[], String originPath[])
    {
        EventStats.trackEvent("TogetherPublishActivity", "compress image success");
        // Only element 0 of each path array is passed on; the original path comes first.
        if(activity.isFinishing())
            EventStats.trackEvent("TogetherPublishActivity", "activity is finishing");
        else
            activity.uploadPosterToOss(originPath[0], compressedPath[0]);
    }
}
