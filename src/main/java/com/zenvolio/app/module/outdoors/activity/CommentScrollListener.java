/*
 * Any change of list scroll state closes the input extras: the emoji panel is hidden, the emotion
 * button icon is reset and the soft keyboard is dismissed.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.AbsListView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class CommentScrollListener implements AbsListView.OnScrollListener {

	final OutDoorsCommentActivity activity;

	CommentScrollListener(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		activity.emotionButton.setImageResource(R.drawable.ic_emotion_selector);
		activity.emojiContainer.setVisibility(View.GONE);
		BaseUtils.hideSoftInput(activity);
	}

	/**
	 * Scroll positions are not needed, so this callback is empty.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
