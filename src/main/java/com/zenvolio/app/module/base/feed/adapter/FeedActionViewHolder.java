/*
 * Holds the child views of one like-list row, so FeedActionListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FeedActionViewHolder {

    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public TextView contentView;
    public ImageView sexView;

}
