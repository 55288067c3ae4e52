/*
 * Click handler for one image of a feed: it opens the multi-image viewer on the adapter's activity
 * with the full and thumbnail URL arrays, starting at the stored position in those arrays and
 * passing true as the last flag.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class ImageClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final String[] imageUrls;
    final String[] thumbUrls;
    final int position;

    ImageClickListener(FeedListAdapter feedListAdapter, String[] strArr, String[] strArr2, int i) {
        this.adapter = feedListAdapter;
        this.imageUrls = strArr;
        this.thumbUrls = strArr2;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BaseUtils.viewMultiImageWithFavorite(this.adapter.activity, this.imageUrls, this.thumbUrls, this.position, true);
    }
}
