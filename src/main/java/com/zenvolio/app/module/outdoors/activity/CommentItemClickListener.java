/*
 * Tapping a comment row makes that comment the reply target and focuses the input.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.feed.Comment;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

	final OutDoorsCommentActivity activity;

	CommentItemClickListener(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Comment comment;
		// Positions include header rows: one before the comments without an image, two with one.
		// Position 3 therefore maps to comments index 2 or 1.
		if (TextUtils.isEmpty(activity.imagePath)) {
			comment = activity.comments.get(position - 1);
		} else {
			// Taps on the image header or beyond the loaded comments only hide the keyboard.
			if (activity.comments.size() > position - 2 && position - 2 >= 0) {
				comment = activity.comments.get(position - 2);
			} else {
				BaseUtils.hideSoftInput(activity);
				return;
			}
		}

		activity.replyTarget = comment;
		activity.focusCommentInput();
	}
}
