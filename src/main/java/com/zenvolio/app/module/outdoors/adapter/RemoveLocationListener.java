/*
 * Sends a tap on a row's location icon to the activity's onLocationClick with the row's current
 * position, and ignores taps while the holder has no position (-1).
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

class RemoveLocationListener implements View.OnClickListener {
    final ItemViewHolder holder;ArticleWriteAdapter adapter;

    RemoveLocationListener(ItemViewHolder holder, ArticleWriteAdapter adapter) {
        this.holder = holder;this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int i = holder.getAdapterPosition();
        if (i != -1) {
            holder.adapter.activity.onLocationClick(i);
        }
    }
}
