/*
 * Opens the image viewer on one image of the content being published, starting at index 0.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;

class FeedPublishImageClickListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final String preferredPath;
    final String fallbackPath;
    final FeedContentImage contentImage;

    FeedPublishImageClickListener(FeedPublishActivity activity, String preferredPath, String fallbackPath, FeedContentImage feedContentImage) {
        this.activity = activity;
        this.preferredPath = preferredPath;
        this.fallbackPath = fallbackPath;
        this.contentImage = feedContentImage;
    }

    @Override
    public void onClick(View v) {
        String[] paths = new String[1];
        // The preferred path is used when it is set; otherwise the fallback is used. For example,
        // null and "/a.jpg" gives "/a.jpg". The second array uses the first entry of getImages(),
        // so it must hold at least one image.
        paths[0] = this.preferredPath != null ? this.preferredPath : this.fallbackPath;
        BaseUtils.viewMultiImageWithFavorite(this.activity, paths, new String[]{this.contentImage.getImages()[0]}, 0, true);
    }
}
