/*
 * Handles the leave-circle reply. A failed reply only shows a toast. A successful one sets
 * exitGroup, deletes the club and its chat conversation locally for the current user role, sends a
 * profile data update broadcast, and finishes the activity with a result.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.database.handler.ClubHandler;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ExitCircleListener extends MyResponseListener {
	
	final CircleSettingActivity activity;

	ExitCircleListener(final CircleSettingActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void onExitResult(ApiResponse response) {
		super.onResponse(response);
		if (!response.isSuccess()) {
			BaseUtils.showToastShort(activity.getApplicationContext(), "退出失败");
		} else {
			BaseUtils.showToastShort(activity.getApplicationContext(), "退出成功");
            activity.exitGroup = true;
            ClubHandler.deleteClub(activity.clubId,
                    AppApplication.getCurrentUserRole(activity.userId).getId());
            // The conversation is located by the channel id that ChatActivity.clubChannelId
            // derives from the club id, so the circle's chat goes along with the club.
            ConversationHandler.deleteConversationByChannelId(
                    AppApplication.getCurrentUserRole(activity.userId).getId(),
                    ChatActivity.clubChannelId(activity.clubId));
            LocalBroadcasts.sendProfileDataUpdate();

			activity.finishWithResult();
		}
	}

	@Override
	public void onResponse(Object response) {
		onExitResult((ApiResponse)response);
	}
}
