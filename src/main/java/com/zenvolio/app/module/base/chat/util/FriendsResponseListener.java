/*
 * Success listener for the friend-list request. onResponse casts the response to
 * FriendsAllResponse and lets the base listener handle it. When the response reports success, it
 * starts a ContactSaveTask with the friends and a fresh empty contacts list.
 */
package com.zenvolio.app.module.base.chat.util;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsAllResponse;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;

import java.util.ArrayList;
import java.util.List;

final class FriendsResponseListener extends MyResponseListener {
    /**
     * ContactSaveTask reads this to tag, delete and save the contacts of this role.
     */
    final long roleId;

    FriendsResponseListener(Context context, boolean isReport, long roleId) {
        super(context, isReport);
        this.roleId = roleId;
    }

    public void handleResponse(FriendsAllResponse friendsAllResponse) {
        // The super call reaches the base class's onResponse, not the override below, so it does
        // not loop back into handleResponse.
        super.onResponse((Object) friendsAllResponse);
        if (friendsAllResponse.isSuccess()) {
            List<Contact> contacts = new ArrayList<>();
            List<RoleFriend> friends = friendsAllResponse.getFriends();
            BaseUtils.executeAsyncTask(new ContactSaveTask(this, friends, contacts), new Object[0]);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((FriendsAllResponse) response);
    }
}
