/*
 * View holder that finds a silenced member row's time, name, action and avatar views once, so they
 * can be reused when binding recycled rows.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class SilenceMemberViewHolder {
	ImageView avatarView;
	TextView nameText;
	TextView kickText;
	TextView timeText;

	public SilenceMemberViewHolder(View view) {
		timeText = (TextView) view.findViewById(R.id.time);
		nameText = (TextView) view.findViewById(R.id.tvName);
		kickText = (TextView) view.findViewById(R.id.kick_tv);
		avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
	}
}
