/*
 * Confirm button that sends a shared card to the chosen conversation: it closes the dialog, parses
 * the card JSON into a CommonCard and sends it as a type 12 message under the role for the
 * activity's interest id. It then finishes with RESULT_OK and shows a sent toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

public class SendCardTextListener implements View.OnClickListener {

	final BaseActivity activity;
	final TextButtonsDialog dialog;
	final String cardJson;
	final MessageConversation conversation;

	public SendCardTextListener(BaseActivity activity, TextButtonsDialog dialog, String cardJson,
						 MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.cardJson = cardJson;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		// Gson returns null for a null JSON string, so a missing card yields a body without a card
		// rather than an exception.
		body.cardString = JsonUtils.gson.fromJson(cardJson,CommonCard.class);
		body.type = 12;
		ChatActivity.sendToConversation(body, conversation, AppApplication.getCurrentUserRole(activity.getInterestId()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		BaseUtils.showToastShort(activity, "已发送");
	}
}
