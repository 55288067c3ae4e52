/*
 * Handles taps on an image cell of ImageAdapter by passing that cell's path or URL twice to
 * BaseUtils.playVideoWithFavorite, together with false.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class PreviewImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final String uri;

    PreviewImageClickListener(ImageAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.uri = imageUrl;
    }

    @Override
    public void onClick(View view) {
        BaseUtils.playVideoWithFavorite(adapter.activity, uri, uri, false);
    }
}
