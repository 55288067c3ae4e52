/*
 * Confirm button that shares a link into the chosen conversation: after closing the dialog it
 * sends the "url" extra of the launch intent as a type 1 text message under the current role. It
 * then finishes with RESULT_OK and shows a sent toast.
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

public class SendLinkListener implements View.OnClickListener {

	final BaseActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	public SendLinkListener(BaseActivity activity, TextButtonsDialog dialog,
					 MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		// The link goes out as plain message text; it is null if the extra is absent.
		body.text = activity.getIntent().getStringExtra("url");
		body.type = 1;
		ChatActivity.sendToConversation(body, conversation,
				AppApplication.getCurrentUserRole(activity.getInterestId()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		BaseUtils.showToastShort(activity, "已发送");
	}
}
