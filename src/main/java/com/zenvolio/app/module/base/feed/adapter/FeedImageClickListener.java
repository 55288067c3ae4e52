/*
 * Opens the multi-image viewer at the clicked image. On each click it rebuilds the path and URL
 * arrays, in the same order, from the adapter's current image rows. It finds the start index by
 * matching this row's path; when nothing matches, the viewer starts at the first image.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.module.base.feed.bean.FeedDetail;
import com.zenvolio.app.util.BaseUtils;

import java.util.ArrayList;

class FeedImageClickListener implements View.OnClickListener {
    final FeedDetailAdapter adapter;
    final FeedDetail detail;

    FeedImageClickListener(FeedDetailAdapter adapter, FeedDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }
    @Override
    public void onClick(View v) {

        String curPath = detail.getImagePath();
        ArrayList<FeedDetail> details = adapter.getImageDetails();
        String[] paths = adapter.getImagePaths(details);
        String[] urls = adapter.getImageUrls(details);
        int curIndex = adapter.indexOf(paths, curPath);
        BaseUtils.viewMultiImageWithFavorite(adapter.activity, urls, paths, curIndex, true);
    }
}
