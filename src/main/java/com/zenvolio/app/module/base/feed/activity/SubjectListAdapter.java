/*
 * Shows subject strings as one text row each in FeedSubjectListActivity's list. A new row is
 * inflated from list_item_subject and gets a SubjectViewHolder stored as its tag. A recycled row
 * takes the holder back from its tag, so only the text changes per position.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 发表动态时的话题列表
 * 
 */
class SubjectListAdapter extends ArrayAdapter<String> {
	final FeedSubjectListActivity activity;

	public SubjectListAdapter(FeedSubjectListActivity activity, Context context,
			int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectViewHolder holder = null;
		if (convertView == null) {
			convertView = activity.layoutInflater.inflate(R.layout.list_item_subject, null);
			holder = new SubjectViewHolder(activity);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvSubject);

			convertView.setTag(holder);
		} else {
			holder = (SubjectViewHolder) convertView.getTag();
		}
		holder.titleView.setText(getItem(position));
		return convertView;
	}
}
