/*
 * Removes one picked image, matched by its path or URL string, from an ImageAdapter and refreshes
 * the grid.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class DeleteImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final String uri;

    DeleteImageClickListener(ImageAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.uri = imageUrl;
    }

    @Override
    public void onClick(View view) {
        adapter.removeItem(uri);
        // The refresh also recomputes getCount, so going from four images to three brings the add
        // cell back.
        adapter.notifyDataSetChanged();
    }
}
