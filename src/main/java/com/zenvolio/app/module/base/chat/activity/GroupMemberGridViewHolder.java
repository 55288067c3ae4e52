/*
 * Caches the name, kick badge and avatar views of one member grid cell, so getView can rebind a
 * recycled cell without repeating findViewById.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class GroupMemberGridViewHolder {
    ImageView avatarView;
    ImageView kickView;
    TextView nameView;

    public GroupMemberGridViewHolder(View root) {
        nameView = (TextView) root
                .findViewById(R.id.tvName);
        kickView = (ImageView) root
                .findViewById(R.id.ivKick);
        avatarView = (ImageView) root
                .findViewById(R.id.ivAvatar);
    }
}
