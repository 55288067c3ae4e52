/*
 * Posted from FeedPublishViewHasLive.onMeasure. It recomputes the margin from the latest measured
 * widths and applies it as the text item's left margin and the image item's right margin.
 */
package com.zenvolio.app.module.base.feed.view;

import android.widget.RelativeLayout;

import com.zenvolio.app.util.ScreenUtil;

class MarginAdjuster implements Runnable {
    final FeedPublishViewHasLive owner;

    MarginAdjuster(FeedPublishViewHasLive feedPublishViewHasLive) {
        owner = feedPublishViewHasLive;
    }

    @Override
    public void run() {
        int leftMargin = (owner.getMeasuredWidth() - ScreenUtil.dpToPx(60.0f) - owner.textLayout.getMeasuredWidth() * 2) / 2;
        RelativeLayout.LayoutParams lp_text = (RelativeLayout.LayoutParams) owner.textLayout.getLayoutParams();
        lp_text.leftMargin = leftMargin;
        RelativeLayout.LayoutParams lp_image = (RelativeLayout.LayoutParams) owner.imageLayout.getLayoutParams();
        lp_image.rightMargin = leftMargin;

        // setLayoutParams requests a new layout, whose measure pass sees a matching text margin
        // and posts nothing further.
        owner.textLayout.setLayoutParams(lp_text);
        owner.imageLayout.setLayoutParams(lp_image);
    }
}
