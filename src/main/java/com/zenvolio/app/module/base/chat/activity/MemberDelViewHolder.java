/*
 * Holds the name, check icon, avatar and tip views of one member row, found once by id in the
 * constructor. An id missing from the inflated layout leaves that field null.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class MemberDelViewHolder {
    TextView nameText;
    ImageView checkIcon;
    ImageView avatarImage;
    TextView tipText;

    public MemberDelViewHolder(View view) {
        this.nameText = ((TextView) view.findViewById(R.id.tvName));
        this.checkIcon = ((ImageView) view.findViewById(R.id.ivCheck));
        this.avatarImage = ((ImageView) view.findViewById(R.id.ivAvatar));
        this.tipText = ((TextView) view.findViewById(R.id.new_friend_tip_iv));
    }
}
