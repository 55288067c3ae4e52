package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;

class FeedPublishPreviewListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final FeedContentImage contentImage;

    FeedPublishPreviewListener(FeedPublishActivity activity, FeedContentImage feedContentImage) {
        this.activity = activity;
        this.contentImage = feedContentImage;
    }

    @Override
    public void onClick(View v) {
        BaseUtils.viewMultiImageWithFavorite(this.activity, null, new String[]{"file://" + this.contentImage.getImages()[0]}, 0, true);
    }
}
