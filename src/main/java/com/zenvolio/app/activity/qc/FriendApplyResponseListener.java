/*
 * Handles the server reply to a friend request. On success, the fromJoin flag picks the path.
 * After a join, it may open the index screen for the newly joined role. Otherwise, it broadcasts a
 * profile data update and returns RESULT_OK to the caller. Both paths then close the screen.
 */
package com.zenvolio.app.activity.qc;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;

class FriendApplyResponseListener extends MyResponseListener {
    final ScanRoleInfoActivity activity;
    /**
     * True when the request was sent automatically right after joining the role's interest.
     */
    final boolean fromJoin;

    public FriendApplyResponseListener(ScanRoleInfoActivity activity, Context context, boolean fromJoin) {
        super(context);
        this.activity = activity;
        this.fromJoin = fromJoin;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to FriendsApplyResponse, so any other response type fails here with
        // a ClassCastException.
        this.handleResponse((FriendsApplyResponse) response);
    }

    public void handleResponse(FriendsApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (fromJoin) {
                // The role is looked up by interest name twice. The index screen opens only if the
                // joined role is already registered under that name.
                if (AppApplication.findRoleByInterestName(activity.roleInfo.getInterestName()) != null) {
                    activity.openIndexIfJoined(AppApplication.findRoleByInterestName(activity.roleInfo.getInterestName()));
                }
                BaseUtils.showToastShort(activity.getApplicationContext(), "好友申请已发送");
                activity.finish();
            } else {
                BaseUtils.showToastShort(activity.getApplicationContext(), "好友申请已发送");
                LocalBroadcasts.sendProfileDataUpdate();
                // RESULT_OK lets the screen that started this one know the request went out.
                activity.setResult(activity.RESULT_OK);
                activity.finish();
            }
        } else
            BaseUtils.showToastShort(activity, "申请好友失败");
    }
}
