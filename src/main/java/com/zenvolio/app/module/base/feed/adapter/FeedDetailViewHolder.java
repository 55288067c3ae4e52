/*
 * Holds the child views of one FeedDetailAdapter row. The constructor fills only the fields for
 * the given row type, looked up by id in the row view, so the other fields stay null and header or
 * placeholder rows fill none.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.common.CollapsibleTextView;
import com.zenvolio.app3013.R;

class FeedDetailViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	CollapsibleTextView textView;
	LinearLayout panel;

	public FeedDetailViewHolder(View convertView, int itemType) {
		switch (itemType) {
			case FeedDetailAdapter.LIKER_PANEL:
				// The row view itself is the panel, so the liker panel layout's root must be a
				// LinearLayout.
				panel = (LinearLayout) convertView;
				break;
			case FeedDetailAdapter.COMMENT:
				avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
				nameView = (TextView) convertView.findViewById(R.id.tvName);
				timeView = (TextView) convertView.findViewById(R.id.tvTime);
				contentView = (TextView) convertView.findViewById(R.id.tvContent);
				break;
			case FeedDetailAdapter.IMAGE:
				avatarView = (ImageView) convertView.findViewById(R.id.imageView);
				break;
			case FeedDetailAdapter.TEXT:
				textView = (CollapsibleTextView) convertView.findViewById(R.id.tvText);
				break;
		}
	}
}
