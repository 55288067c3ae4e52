/*
 * Receives the image compression result for ArticleWriteActivity and logs it. Unless the screen is
 * finishing, it uploads the compressed file along with its original path and the images list.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.base.image.compress.CompressCallback;

import java.util.ArrayList;

class ImageCompressCallback implements CompressCallback {
    final ArticleWriteActivity activity;
    final ArrayList images;

    ImageCompressCallback(ArticleWriteActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.images = arrayList;
    }

    @Override
    public void onCompressed(String[] compressedPath, String[] originPath) {
        EventStats.trackEvent("ArticleWriteActivity", "compress image success");
        if (this.activity.isFinishing()) {
            EventStats.trackEvent("ArticleWriteActivity", "activity is finishing");
        } else {
            // Only the first entry of each path array is passed on.
            this.activity.uploadImage(this.images, originPath[0], compressedPath[0]);
        }
    }
}
