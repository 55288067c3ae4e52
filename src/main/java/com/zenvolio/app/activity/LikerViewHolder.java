/*
 * Caches the views of one likers-list row, so LikerAdapter can fill a recycled row without looking
 * its views up again.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * The views of one row of the who-liked list (list_item_base_like_list).
 */
class LikerViewHolder {

    final CommonLikeActivity activity;
    final ImageView avatarView;
    final TextView nameView;
    final TextView timeView;
    final TextView contentView;
    final ImageView sexView;

    /**
     * Each id must exist in the row layout. A missing one leaves its field null, and binding that
     * row then fails.
     */
    LikerViewHolder(CommonLikeActivity activity, View v) {
        this.activity = activity;
        avatarView = (ImageView) v.findViewById(R.id.ivAvatar);
        nameView = (TextView) v.findViewById(R.id.tvName);
        timeView = (TextView) v.findViewById(R.id.tvTime);
        contentView = (TextView) v.findViewById(R.id.tv_content);
        sexView = (ImageView) v.findViewById(R.id.ivSex);
    }
}
