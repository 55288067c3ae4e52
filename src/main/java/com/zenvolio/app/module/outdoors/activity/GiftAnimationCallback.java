/*
 * Acts on the role-loading result of the share button's join request. On success it updates
 * EventInfoActivity: it hides the progress, sends the join-world local broadcast, hides the
 * attention view and flies a drawable out from the clicked button. The FlyAnimator is created once
 * and kept on the activity for reuse.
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

class GiftAnimationCallback implements RoleLoadCallback {
    final EventInfoShareClickListener listener;
    final View view;

    GiftAnimationCallback(EventInfoShareClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onRolesResult(int result, List<UserRole> listUserRole) {
        // Only result 0 is acted on; any other result leaves the screen as it is.
        if (result == 0) {
            this.listener.activity.dismissProgress();
            LocalBroadcasts.sendJoinWorld();
            this.listener.activity.attentionView.setVisibility(View.GONE);
            // The clicked view's position in the window becomes the animation's start point.
            int[] start_location = new int[2];
            this.view.getLocationInWindow(start_location);
            if (this.listener.activity.helper == null) {
                this.listener.activity.helper = new FlyAnimator(this.listener.activity);
            }
            this.listener.activity.helper.startFly(this.listener.activity.getResources().getDrawable(R.drawable.ic_video_record_time), start_location, null, ScreenUtil.dpToPx(20.0f));
        }
    }

}
