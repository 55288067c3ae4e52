/*
 * Holds the five views of one comment row. Each is found by id in the given row view when the
 * holder is built, so CommentListAdapter can set name, date, content, article title and avatar.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * 评论列表的item的holder
 * 
 */
class CommentViewHolder {
	TextView nameView;
	TextView dateView;
	TextView contentView;
	TextView titleView;
	ImageView avatarView;

	public CommentViewHolder(View view) {
		nameView = (TextView) view.findViewById(R.id.tvName);
		dateView = (TextView) view.findViewById(R.id.tvDate);
		avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
		contentView = (TextView) view.findViewById(R.id.tvContent);
		titleView = (TextView) view.findViewById(R.id.tvArticleTitle);
	}
}
