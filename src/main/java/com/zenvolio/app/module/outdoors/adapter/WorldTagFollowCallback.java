/*
 * Handles the result of following an interest from a world tag. On status 0 it refreshes the
 * activity's world icon and sends the join broadcast. It then redraws the whole list so every
 * world tag is rebuilt, and flies an icon from the tapped view's window position using the
 * adapter's shared FlyAnimator, creating that animator on first use. Any other status does
 * nothing.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.util.List;

class WorldTagFollowCallback implements RoleLoadCallback {
    final WorldTagFollowClickListener outer;
    final View view;

    WorldTagFollowCallback(WorldTagFollowClickListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onRolesResult(int status, List<UserRole> roles) {
        if (status == 0) {
            outer.adapter.activity.refreshOtherWorldIcon();
            LocalBroadcasts.sendJoinWorld();
            outer.adapter.notifyDataSetChanged();

            int[] location = new int[2];
            view.getLocationInWindow(location);
            if (outer.adapter.flyAnimator == null) {
                outer.adapter.flyAnimator = new com.zenvolio.app.common.anim.FlyAnimator(outer.adapter.activity);
            }
            outer.adapter.flyAnimator
                    .startFly(outer.adapter.activity.getResources().getDrawable(R.drawable.ic_video_record_time),
                            location, null, ScreenUtil.dpToPx(20.0f));
        }
    }
}
