package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * Looks up the row views of list_item_member_group by id. It uses the same ids as
 * MemberDelViewHolder.
 */
class MemberViewHolder {
    TextView nameText;
    ImageView checkIcon;
    ImageView avatarImage;
    TextView tipText;

    public MemberViewHolder(View paramView) {
        this.nameText = ((TextView) paramView.findViewById(R.id.tvName));
        this.checkIcon = ((ImageView) paramView.findViewById(R.id.ivCheck));
        this.avatarImage = ((ImageView) paramView.findViewById(R.id.ivAvatar));
        this.tipText = ((TextView) paramView.findViewById(R.id.new_friend_tip_iv));
    }
}
