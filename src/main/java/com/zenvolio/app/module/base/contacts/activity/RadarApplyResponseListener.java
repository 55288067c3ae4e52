/*
 * Updates the radar screen after a friend request to a user succeeds.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyResponse;
import com.zenvolio.app3013.R;

class RadarApplyResponseListener extends MyResponseListener {
    final RadarActivity activity;
    final long userId;

    RadarApplyResponseListener(RadarActivity activity, Context context, long userId) {
        super(context);
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * idToSlot holds each radar user's state: 0 not a friend, 1 friend, 2 the other side asked, 3
     * request sent. On success the info panel closes. State 1 is left alone, state 2 becomes 1
     * with the friend icon, and any other state becomes 3 with the waiting icon. For example, a
     * user in state 0 ends in state 3 showing the wait icon.
     */
    public void handleApplyResult(FriendsApplyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.infoView.setVisibility(View.GONE);
            if (activity.idToSlot.get(userId) != 1) {
                if (activity.idToSlot.get(userId) == 2) {
                    ((ImageView) activity.friendLayout.findViewWithTag(userId)).setImageResource(R.drawable.skin_icon_radar_isfriend);
                    activity.idToSlot.remove(userId);
                    activity.idToSlot.put(userId, 1);
                } else {
                    ((ImageView) activity.friendLayout.findViewWithTag(userId)).setImageResource(R.drawable.skin_icon_radar_wait);
                    activity.idToSlot.remove(userId);
                    activity.idToSlot.put(userId, 3);
                }
                // The status view was tagged with the user id when it was placed on the radar, and
                // for non-friends it may still be INVISIBLE, so it is shown here.
                activity.friendLayout.findViewWithTag(userId).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleApplyResult((FriendsApplyResponse) response);
    }
}
