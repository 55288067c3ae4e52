/*
 * On click, hides the emoji panel if it is showing and resets the emotion button icon. Focus then
 * moves to the comment input in every case.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app3013.R;

class EmotionToggleListener implements View.OnClickListener {

	final OutDoorsCommentActivity activity;

	EmotionToggleListener(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.emojiContainer.getVisibility() == View.VISIBLE) {
			activity.emotionButton.setImageResource(R.drawable.ic_emotion_selector);
			activity.emojiContainer.setVisibility(View.GONE);
		}
		activity.commentInput.requestFocus();
	}
}
