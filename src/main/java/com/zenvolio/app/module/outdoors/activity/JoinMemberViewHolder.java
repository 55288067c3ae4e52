/*
 * View holder for one sign-up member row. The constructor looks up each child view once by id, and
 * JoinActivityListAdapter reuses them when rows are recycled.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

class JoinMemberViewHolder {
    TextView tvName;
    TextView tvLabel;
    TextView tvPhone;
    TextView tvSex;
    CircleImageView ivAvatar;
    ImageView ivCall;
    View callDivider;

    public JoinMemberViewHolder(View convertView) {
        tvPhone = (TextView) convertView.findViewById(R.id.tvPhoneNumber);
        ivAvatar = (CircleImageView) convertView.findViewById(R.id.ivAvatar);
        ivCall = (ImageView) convertView.findViewById(R.id.ivCall);
        tvName = (TextView) convertView.findViewById(R.id.tvName);
        // The adapter uses tvSex for the multi-person marker, and sex is drawn instead as a badge
        // on ivAvatar.
        tvSex = (TextView) convertView.findViewById(R.id.tvSex);
        // callDivider is a plain View that is shown and hidden together with the phone fields.
        callDivider = convertView.findViewById(R.id.callDivider);
        tvLabel = (TextView) convertView.findViewById(R.id.tv_user_label);
    }
}
