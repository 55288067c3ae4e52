/*
 * Handles the friends-list response that follows a role switch. The base listener processes every
 * response first. On success, the role's friends and an empty favorites list go to a
 * ContactsSyncTask, which is started through BaseUtils and also receives this listener, so it can
 * read the image path, role id and interest id held here.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsAllResponse;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;

import java.util.ArrayList;
import java.util.List;

class ChangeRoleListener extends MyResponseListener<FriendsAllResponse> {

    final LeftMenuFragment owner;
    final String imgPath;
    final long roleId;
    final long interestId;

    ChangeRoleListener(LeftMenuFragment owner, Context context, boolean showLocalMessage, String roleurl, long roleId, long interestId) {
        super(context, showLocalMessage);
        this.owner = owner;
        this.imgPath = roleurl;
        this.roleId = roleId;
        this.interestId = interestId;
    }

    @Override
    public void onResponse(FriendsAllResponse response) {
        handleFriendsResponse(response);
    }

    public void handleFriendsResponse(FriendsAllResponse response) {
        // The base listener runs before the success check, so its handling applies to failed
        // responses as well.
        super.onResponse(response);
        if (response.isSuccess())  {
            // The favorites list starts empty and is filled, if at all, by the sync task.
            ArrayList favorites = new ArrayList<>();
            List<RoleFriend> allRoleFriends = response.getFriends();
            BaseUtils.executeAsyncTask(new ContactsSyncTask(this, allRoleFriends, favorites));

        }
    }


}
