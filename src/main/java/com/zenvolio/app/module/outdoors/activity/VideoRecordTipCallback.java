/*
 * Callback run after joining an interest from the attention view. On success it refreshes the
 * world icon, broadcasts the join, hides the attention view and flies an icon from where that view
 * was.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.util.List;

class VideoRecordTipCallback implements RoleLoadCallback {

    final OutdoorsDetailActivity activity;

    VideoRecordTipCallback(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRolesResult(int result, List<UserRole> userRoles) {
        // A nonzero result leaves the attention view visible and plays no animation.
        if (0 == result) {
            activity.refreshOtherWorldIcon();
            LocalBroadcasts.sendJoinWorld();

            // The window position is read before the view is hidden, and the fly animation starts
            // from that point.
            int[] startLocation = new int[2];
            activity.attentionView.getLocationInWindow(startLocation);
            activity.attentionView.setVisibility(View.GONE);
            // The FlyAnimator is created once and kept in interestCache for later calls.
            if (activity.interestCache == null) {
                activity.interestCache = new FlyAnimator(activity);
            }
            activity.interestCache.startFly(activity.getResources().getDrawable(R.drawable.ic_video_record_time), startLocation, null, ScreenUtil.dpToPx(20.0F));
        }
    }
}
