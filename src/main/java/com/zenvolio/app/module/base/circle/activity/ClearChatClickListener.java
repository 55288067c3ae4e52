/*
 * Confirm handler for clearing a circle chat. It closes the dialog, deletes the channel's stored
 * messages and resets the conversation preview for the current user role. It then sets the
 * activity's clearMessages flag, shows a toast, and notifies conversation listeners.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.ConversationListener;
import com.zenvolio.app.chat.callback.ConversationListenerRegistry;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearChatClickListener implements android.view.View.OnClickListener {

	final CircleSettingActivity activity;
	final TextButtonsDialog dialog;

	ClearChatClickListener(final CircleSettingActivity activity,
			final TextButtonsDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MessageHandler.clearMessageChatByChannelId(AppApplication.getCurrentUserRole(activity.userId).getId(), activity.channelId);
		// Sets the conversation's latest-message text to an empty string so it no longer shows a
		// preview of the messages just deleted.
		ConversationHandler.updateConversationLatestInfo(AppApplication.getCurrentUserRole(activity.userId).getId(), activity.channelId, "", 1);
		activity.clearMessages = true;
		BaseUtils.showToastShort(activity, "清空聊天记录成功");
		// Listeners are told only when the conversation has a real id; an id of -1 skips the
		// broadcast entirely.
		if (activity.conversation.getId() != -1) {
			for (ConversationListener listener : ConversationListenerRegistry.getInstance().getListeners()) {
				listener.onConversationChanged(activity.conversation);
			}
		}
	}
}
