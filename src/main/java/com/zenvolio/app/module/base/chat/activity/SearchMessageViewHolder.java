/*
 * Holds the name, avatar and content views of one search result row, found once by id so the
 * adapter can rebind recycled rows.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class SearchMessageViewHolder {
    TextView nameView;
    ImageView avatarView;
    TextView contentView;

    public SearchMessageViewHolder(View root) {
        nameView = (TextView) root.findViewById(R.id.tvName);
        avatarView = (ImageView) root.findViewById(R.id.ivAvatar);
        contentView = (TextView) root.findViewById(R.id.tvContent);
    }
}
