/*
 * Merges a loaded subject list into FeedSubjectListActivity. On success, it appends the returned
 * subjects and removes the previously inserted keyword. It then puts the current keyword first
 * unless it is already listed, and remembers it in pendingSubject. Finally it refreshes the list
 * and scrolls to the top.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedSubjectListResponse;

/**
 * 返回话题列表的响应
 * 
 */
class SubjectListResponseListener extends MyResponseListener {
	final FeedSubjectListActivity activity;
	final String keyword;

	SubjectListResponseListener(FeedSubjectListActivity activity, Context context, String keyword) {
		super(context);
		this.activity = activity;
		this.keyword = keyword;
	}

	public void handleResponse(FeedSubjectListResponse response) {
		super.onResponse(response);

		if (response.isSuccess()) {
			if (response.getData() != null && response.getData().size() > 0) {
				activity.subjects.addAll(response.getData());
			}

			if (!TextUtils.isEmpty(activity.pendingSubject)) {
				// pendingSubject is the keyword inserted by the last response, so only its first
				// matching entry is removed. For example, searching "a" then "ab" drops the old
				// "a" and leaves "ab" at the top.
				activity.subjects.remove(activity.pendingSubject);
			}

			if (!TextUtils.isEmpty(keyword)) {
				if (!activity.subjects.contains(keyword)) {
					activity.subjects.add(0, keyword);
				}
			}

			activity.pendingSubject = keyword;

			activity.adapter.notifyDataSetChanged();
			activity.listView.setSelection(0);
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((FeedSubjectListResponse) response);
	}
}
