/*
 * Confirm button that returns the chosen conversation to the caller: it closes the dialog and puts
 * into the result intent the conversation as JSON plus the "obj" extra this screen was started
 * with. It then finishes with RESULT_OK.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReturnConversationListener implements View.OnClickListener {

	final ChatGroupListActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	ReturnConversationListener(ChatGroupListActivity activity, TextButtonsDialog dialog, MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Passed back unchanged; null if the screen was started without it.
		String from = activity.getIntent().getStringExtra("obj");
		Intent intent = new Intent();
		intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
		intent.putExtra("obj", from);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
