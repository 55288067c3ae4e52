/*
 * Enables the send button only while the comment input holds at least one non-space character.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.BaseUtils;

class CommentInputWatcher implements TextWatcher {

	final OutDoorsCommentActivity activity;

	CommentInputWatcher(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Spaces are stripped before measuring, so "a b" counts 2, and an all-space input counts 0
		// and disables sending.
		String comment = activity.commentInput.getText().toString().replace(" ", "");
		// At 240 or more, only the toast is shown; the button keeps whatever state it had.
		if (comment.length() >= 240) {
			BaseUtils.showToastShort(activity.getApplicationContext(), "最多可输入240个字");
		} else if (comment.length() > 0) {
			activity.sendButton.setEnabled(true);
		} else {
			activity.sendButton.setEnabled(false);
		}
	}
}
