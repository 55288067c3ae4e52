package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * Holds the three child views of a manager row, looked up once when the holder is built.
 */
class ManagerMemberViewHolder {
	ImageView avatarView;
	ImageView deleteView;
	TextView nameText;
	
	public ManagerMemberViewHolder(View view) {
		nameText = (TextView) view.findViewById(R.id.tvName);
		avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
		deleteView = (ImageView) view.findViewById(R.id.iv_delete);
	}
}
