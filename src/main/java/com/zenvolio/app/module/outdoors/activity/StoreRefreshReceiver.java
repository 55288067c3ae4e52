/*
 * For any broadcast it receives, shows the store screen's top-right dot when the current user's
 * role has an unread business-message conversation, and hides it otherwise.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;

public class StoreRefreshReceiver extends BroadcastReceiver {

	final OutDoorsStoreActivity activity;

	public StoreRefreshReceiver(OutDoorsStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The role is looked up for activity.userId, so the check follows the user the screen
		// holds.
		if (BusinessMessageConversationHandler.hasUnreadConversation(AppApplication
				.getCurrentUserRole(activity.userId).getId())) {
			activity.setRightTopDotVisible(true);
		} else {
			activity.setRightTopDotVisible(false);
		}

	}
}
