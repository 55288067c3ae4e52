/*
 * Confirm button that sends a video to the chosen conversation: after closing the dialog it fills
 * a type 4 message with the cover image, video URL and length read from the launch intent's
 * extras. It sends it under the current role, then finishes with RESULT_OK and shows a sent toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

public class SendVideoListener implements View.OnClickListener {

	final BaseActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	public SendVideoListener(BaseActivity activity, TextButtonsDialog dialog,
			MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		body.videoImageUrl = activity.getIntent().getStringExtra("imageUrl");
		body.videoUrl = activity.getIntent().getStringExtra("video_url");
		// The length extra is read as a long, defaulting to 0 when absent, and narrowed to int; a
		// value beyond the int range wraps.
		body.videoLength = (int) activity.getIntent().getLongExtra("video_length", 0);
		body.type = 4;
		ChatActivity.sendToConversation(body, conversation, AppApplication.getCurrentUserRole(activity.getInterestId()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		BaseUtils.showToastShort(activity, "已发送");
	}
}
