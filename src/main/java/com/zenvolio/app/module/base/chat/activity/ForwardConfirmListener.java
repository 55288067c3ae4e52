package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Confirms the chosen group for a type-4 pick: the conversation goes back as JSON under
 * "MessageConversation", with the caller's "obj" extra unchanged.
 */
class ForwardConfirmListener implements View.OnClickListener {

	final ChatGroupListActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	ForwardConfirmListener(ChatGroupListActivity activity, TextButtonsDialog dialog,
			MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
		intent.putExtra("obj", activity.getIntent().getStringExtra("obj"));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
