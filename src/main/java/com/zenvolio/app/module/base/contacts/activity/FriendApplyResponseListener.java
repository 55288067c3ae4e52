/*
 * Success callback for sending a friend request. After the base response handling, a successful
 * result shows a confirmation toast, broadcasts a local profile data update and finishes the
 * activity with RESULT_OK. An unsuccessful result leaves the activity open.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyResponse;

class FriendApplyResponseListener extends MyResponseListener {

    final FriendApplyVerifyActivity activity;

    FriendApplyResponseListener(FriendApplyVerifyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleApplyResponse(FriendsApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "好友申请已发送");
            LocalBroadcasts.sendProfileDataUpdate();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast is unchecked; any other response type throws.
        handleApplyResponse((FriendsApplyResponse) response);
    }
}
