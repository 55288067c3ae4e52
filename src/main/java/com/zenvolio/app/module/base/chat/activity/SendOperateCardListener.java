/*
 * Confirm button that sends an operation card to the chosen conversation: it closes the dialog and
 * parses the launch intent's "obj" extra as an OperateShareMsg. Its title, description, image and
 * link are copied into a new OperateCard, sent as a type 11 message under the current role. It
 * then finishes with RESULT_OK and shows a sent toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

public class SendOperateCardListener implements View.OnClickListener {

	final BaseActivity activity;
	final TextButtonsDialog dialog;
	final MessageConversation conversation;

	public SendOperateCardListener(BaseActivity activity, TextButtonsDialog dialog,
							MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String obj = activity.getIntent().getStringExtra("obj");
		MessageBody body = new MessageBody();
		// The launch intent must carry an "obj" extra holding this JSON: Gson gives null for a
		// missing string, and the getters below would then throw.
		OperateShareMsg shareMsg = JsonUtils.gson.fromJson(obj,OperateShareMsg.class);
		OperateCard card = new OperateCard();
		card.setTitle(shareMsg.getTitle());
		card.setDesc(shareMsg.getDesc());
		card.setImgUrl(shareMsg.getImgUrl());
		card.setP(shareMsg.getLink());
		// The action id is fixed at 2 for every card sent from here.
		card.setAid(2);
		body.operateCardString = card;
		body.type = 11;
		ChatActivity.sendToConversation(body, conversation, AppApplication.getCurrentUserRole(activity.getInterestId()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		BaseUtils.showToastShort(activity, "已发送");
	}
}
