package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * Same lookups as MemberViewHolder on the same ids. An id absent from the inflated layout leaves
 * its field null.
 */
class CircleMemberViewHolder {

    TextView nameText;
    TextView kickText;
    ImageView avatarImage;
    TextView roleTypeText;

    public CircleMemberViewHolder(View view) {
        this.nameText = (TextView) view.findViewById(R.id.tvName);
        this.kickText =  (TextView)view.findViewById(R.id.kick_tv);
        this.avatarImage = (ImageView) view.findViewById(R.id.ivAvatar);
        this.roleTypeText = (TextView) view.findViewById(R.id.role_type_tv);
    }

}
