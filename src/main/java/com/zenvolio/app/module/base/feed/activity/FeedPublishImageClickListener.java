package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;

/**
 * Opens the full-screen viewer on the feed's first image.
 */
class FeedPublishImageClickListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final String preferredPath;
    final String fallbackPath;
    final FeedContentImage contentImage;

    FeedPublishImageClickListener(FeedPublishActivity activity, String str, String str2, FeedContentImage feedContentImage) {
        this.activity = activity;
        this.preferredPath = str;
        this.fallbackPath = str2;
        this.contentImage = feedContentImage;
    }

    @Override
    public void onClick(View v) {
        String[] strArr = new String[1];
        // preferredPath is used when it is non-null, otherwise fallbackPath. The image array must
        // contain at least one entry.
        strArr[0] = this.preferredPath != null ? this.preferredPath : this.fallbackPath;
        BaseUtils.viewMultiImageWithFavorite(this.activity, strArr, new String[]{this.contentImage.getImages()[0]}, 0, true);
    }
}
