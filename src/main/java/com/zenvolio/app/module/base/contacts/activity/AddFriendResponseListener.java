/*
 * Handles the reply to a friend request sent from the add-contacts screen. On success it marks the
 * contact as a friend, restyles that contact's button in the list as disabled, broadcasts a
 * profile update and shows a toast. A failed reply gets only the base handling.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.graphics.Color;
import android.content.Context;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyResponse;
import com.zenvolio.app.network.restful.api.request.account.UserContacts;
import com.zenvolio.app3013.R;

class AddFriendResponseListener extends MyResponseListener {

	final PhoneContactsAddActivity activity;
	final UserContacts contacts;

	AddFriendResponseListener(PhoneContactsAddActivity activity, Context context, UserContacts contacts) {
		super(context);
		this.activity = activity;
		this.contacts = contacts;
	}

	public void handleAddFriendResponse(FriendsApplyResponse apiResponse) {
		super.onResponse(apiResponse);
		if (apiResponse.isSuccess()) {
			// The button is found by using the contact's rid as a view tag. It is null when no
			// view in the list carries that tag, so then only the contact's flag changes.
			TextView tv = (TextView) activity.contactList.findViewWithTag(contacts.getRid());
			contacts.setFriend(true);
			if (tv != null) {
				tv.setText("已添加");
				tv.setEnabled(false);
				tv.setBackgroundColor(Color.TRANSPARENT);
				tv.setTextColor(activity.getResources().getColor(R.color.navigation_text_disabled));
			}
			LocalBroadcasts.sendProfileDataUpdate();
			BaseUtils.showToastShort(activity, "添加好友成功");
		}
	}

	@Override
	public void onResponse(Object response) {
		handleAddFriendResponse((FriendsApplyResponse) response);
	}

}
