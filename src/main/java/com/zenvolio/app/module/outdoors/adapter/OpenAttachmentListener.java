/*
 * Plays the video of a video row when its thumbnail is tapped.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

import java.io.File;

class OpenAttachmentListener implements View.OnClickListener {
    final ItemViewHolder holder;ArticleWriteAdapter adapter;

    OpenAttachmentListener(ItemViewHolder holder, ArticleWriteAdapter adapter) {
        this.holder = holder;this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int i = holder.getAdapterPosition();
        if (i != -1) {
            // A non-empty getTag() is treated as a local file path and played from disk. Otherwise
            // a non-empty getCity() is passed to playVideoWithOptions. When both are empty, the
            // tap does nothing.
            if (!TextUtils.isEmpty(holder.adapter.items.get(i).getTag())) {
                BaseUtils.playLocalVideo(holder.adapter.activity, new File(holder.adapter.items.get(i).getTag()));
            } else if (!TextUtils.isEmpty(holder.adapter.items.get(i).getCity())) {
                BaseUtils.playVideoWithOptions(
                        holder.adapter.activity,
                        holder.adapter.items.get(i).getCity(), null, false, false);
            }
        }
    }
}
