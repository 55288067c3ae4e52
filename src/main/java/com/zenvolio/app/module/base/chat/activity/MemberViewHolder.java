/*
 * Caches the four child views of a member row for GroupMemberListAdapter, looking each up by id
 * when built. findViewById gives null for any id the row's layout lacks.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class MemberViewHolder {
    TextView nameText;
    ImageView checkIcon;
    ImageView avatarImage;
    TextView tipText;

    public MemberViewHolder(View view) {
        this.nameText = ((TextView) view.findViewById(R.id.tvName));
        this.checkIcon = ((ImageView) view.findViewById(R.id.ivCheck));
        this.avatarImage = ((ImageView) view.findViewById(R.id.ivAvatar));
        this.tipText = ((TextView) view.findViewById(R.id.new_friend_tip_iv));
    }
}
