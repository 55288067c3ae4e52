/*
 * Handles the friends-list response in the login flow. After the base class handling, an
 * unsuccessful response stops here. A successful response either goes straight to the interest-tag
 * check or first saves the friends as contacts.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsAllResponse;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;

import java.util.List;

class FriendsResponseListener extends MyResponseListener {

    final LoginController controller;

    FriendsResponseListener(LoginController controller, Context context, boolean progress) {
        super(context, progress);
        this.controller = controller;
    }

    public void handleFriendsResponse(FriendsAllResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<RoleFriend> friends = response.getFriends();
            // A null or empty list skips contact saving, so the progress indicator is hidden and
            // the tag check runs here; otherwise ContactSaveTask does both once saving finishes.
            if (friends == null || friends.size() == 0) {
                controller.activity.hideProgress();
                controller.checkInterestTags();
            } else {
                controller.loadFriendContacts(friends);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleFriendsResponse((FriendsAllResponse) o);
    }
}
