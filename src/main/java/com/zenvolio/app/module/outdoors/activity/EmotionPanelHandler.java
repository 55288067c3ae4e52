/*
 * Shows the emoji panel for any message delivered to this handler, whatever its contents, on the
 * looper it is bound to.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class EmotionPanelHandler extends Handler {

	final OutDoorsCommentActivity activity;

	EmotionPanelHandler(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.emojiContainer.setVisibility(View.VISIBLE);
	}
}
