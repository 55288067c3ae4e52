/*
 * Caches the child views of one fans-list row so FansAdapter can rebind a recycled row without
 * looking its views up again. The views are found once in the inflated list_item_fans layout, and
 * the nickname view supports emoji text.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

class FanViewHolder {
	EmojiconTextView nickname;
	TextView signature;
	TextView label;
	CircleImageView avatar;
	ImageView relationIcon;
	
	public FanViewHolder(View v) {
		nickname = (EmojiconTextView) v.findViewById(R.id.textView);
		avatar = (CircleImageView) v.findViewById(R.id.imageView);
		label = (TextView) v.findViewById(R.id.textView3);
		relationIcon = (ImageView) v.findViewById(R.id.relationImg);
		signature = (TextView) v.findViewById(R.id.textView2);
	}
}
