package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * Caches the four views of list_item_circle_member. An id missing from the inflated layout leaves
 * its field null.
 */
class MemberViewHolder {

    TextView nameText;
    TextView kickText;
    ImageView avatarImage;
    TextView roleTypeText;

    public MemberViewHolder(View view) {
        this.nameText = (TextView) view.findViewById(R.id.tvName);
        this.kickText =  (TextView)view.findViewById(R.id.kick_tv);
        this.avatarImage = (ImageView) view.findViewById(R.id.ivAvatar);
        this.roleTypeText = (TextView) view.findViewById(R.id.role_type_tv);
    }

}
