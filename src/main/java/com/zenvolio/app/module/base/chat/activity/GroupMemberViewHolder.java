/*
 * Holds the name TextView (tvName) and the avatar ImageView (ivAvatar) of one member row, found by
 * id when the holder is built.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * 群成员列表的ViewHolder
 */
class GroupMemberViewHolder {

    TextView nameView;
    ImageView avatarView;

    public GroupMemberViewHolder(View convertView) {
        nameView = (TextView) convertView.findViewById(R.id.tvName);
        avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
    }
}
