/*
 * Forwards a tap on the add-video button to the activity's addVideo, passing the holder's current
 * adapter position.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

class AddVideoListener implements View.OnClickListener {
    final ItemViewHolder holder;ArticleWriteAdapter adapter;

    AddVideoListener(ItemViewHolder holder, ArticleWriteAdapter adapter) {
        this.holder = holder;this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int i = holder.getAdapterPosition();
        // A position of -1 means the holder is not bound to a row right now, so the tap is
        // ignored.
        if (i != -1) {
            holder.adapter.activity.addVideo(i);
        }
    }
}
