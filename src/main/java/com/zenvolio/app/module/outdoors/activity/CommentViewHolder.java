/*
 * Caches the child views of one comment row so CommentListAdapter can rebind recycled rows without
 * lookups.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	ImageView avatar;
	TextView nameView;
	TextView textView;
	TextView dateView;
	TextView labelView;
  TextView worldTagView;
}
