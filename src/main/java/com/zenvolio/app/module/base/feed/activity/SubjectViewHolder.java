/*
 * Caches one subject row's text view, set by SubjectListAdapter when the row is first inflated.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.widget.TextView;

/**
 * 话题item的holder
 * 
 */
class SubjectViewHolder {
	final FeedSubjectListActivity activity;

	SubjectViewHolder(FeedSubjectListActivity activity) {
		this.activity = activity;
	}

	TextView titleView;
}
