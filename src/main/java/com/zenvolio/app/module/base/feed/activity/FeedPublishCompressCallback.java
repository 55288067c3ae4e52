/*
 * Receives the result of image compression and starts the upload chain. After logging a success
 * event, it calls uploadImageAt for index 0 with an empty JSONArray, which
 * FeedPublishUploadCallback fills with each uploaded URL.
 */
package com.zenvolio.app.module.base.feed.activity;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.image.compress.CompressCallback;
import com.zenvolio.app.network.restful.api.request.feed.FeedImageCreateParam;

import org.json.JSONArray;

class FeedPublishCompressCallback implements CompressCallback {
    final FeedPublishActivity activity;
    final FeedImageCreateParam param;

    FeedPublishCompressCallback(FeedPublishActivity activity, FeedImageCreateParam feedImageCreateParam) {
        this.activity = activity;
        this.param = feedImageCreateParam;
    }

    @Override
    public void onCompressed(String[] compressedPaths, String[] originPaths) {
        EventStats.trackEvent("FeedPublishActivity", "compress image success");
        // The original paths travel with the compressed ones so that each uploaded URL can later
        // be linked to its source file.
        this.activity.uploadImageAt(this.param, originPaths, compressedPaths, 0, new JSONArray());
    }
}
