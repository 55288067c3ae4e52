/*
 * Confirm button that shares a feed into the chosen conversation: after closing the dialog it
 * parses the feed JSON into a Feed and sends it as a type 7 message under the role for the
 * activity's interest id. It then finishes with RESULT_OK and shows a sent toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

public class SendFeedListener implements View.OnClickListener {

	final BaseActivity activity;
	final TextButtonsDialog dialog;
	final String feedJson;
	final MessageConversation conversation;

	public SendFeedListener(BaseActivity activity, TextButtonsDialog dialog, String feedJson, MessageConversation conversation) {
		this.activity = activity;
		this.dialog = dialog;
		this.feedJson = feedJson;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageBody body = new MessageBody();
		// A null feed string makes Gson return null, leaving the body's feed empty instead of
		// throwing.
		body.feedString = JsonUtils.gson.fromJson(feedJson,Feed.class);
		body.type = 7;
		ChatActivity.sendToConversation(body, conversation, AppApplication.getCurrentUserRole(activity.getInterestId()));
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		BaseUtils.showToastShort(activity, "已发送");
	}
}
