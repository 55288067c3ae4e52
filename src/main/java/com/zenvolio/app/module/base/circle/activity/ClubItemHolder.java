/*
 * View holder that looks up a club row's location, avatar, member-count and name views once, so
 * the found references can be reused instead of calling findViewById on each bind.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ClubItemHolder {
	TextView locationText;
	ImageView avatarView;
	TextView membersText;
	TextView nameText;
	
	public ClubItemHolder(View view) {
		locationText = (TextView) view.findViewById(R.id.club_loc_tv);
		avatarView = (ImageView) view.findViewById(R.id.club_iv);
		membersText = (TextView) view.findViewById(R.id.club_members_tv);
		nameText = (TextView) view.findViewById(R.id.club_name_tv);
	}
	
}
