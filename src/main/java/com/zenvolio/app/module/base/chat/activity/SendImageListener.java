/*
 * Confirm button that sends an image to the chosen conversation: after closing the dialog it
 * builds a type 2 message with the image URL from the "imageUrl" extra of the launch intent. It
 * sends it under the current role, then finishes with RESULT_OK and shows a sent toast.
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

public class SendImageListener implements View.OnClickListener {

	final BaseActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	public SendImageListener(BaseActivity activity, TextButtonsDialog dialog,
			MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		// A missing extra leaves imageUrl null.
		body.imageUrl = activity.getIntent().getStringExtra("imageUrl");
		body.type = 2;
		ChatActivity.sendToConversation(body, conversation, AppApplication.getCurrentUserRole(activity.getInterestId()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		BaseUtils.showToastShort(activity, "已发送");
	}
}
