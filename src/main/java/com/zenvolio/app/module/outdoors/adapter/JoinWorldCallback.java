/*
 * Receives the result of the interest join started by JoinWorldClickListener. On success it
 * refreshes the activity's world icon, broadcasts the join, redraws the list, and plays a fly
 * animation that starts at the tapped view.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.util.List;

class JoinWorldCallback implements RoleLoadCallback {
    final JoinWorldClickListener listener;
    final View view;

    JoinWorldCallback(JoinWorldClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onRolesResult(int errCode, List<UserRole> roles) {
        // Any non-zero error code leaves the screen unchanged.
        if (errCode == 0) {
            listener.adapter.activity.refreshOtherWorldIcon();
            LocalBroadcasts.sendJoinWorld();
            listener.adapter.notifyDataSetChanged();
            // The tapped view's window coordinates become the start point of the animation.
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // One FlyAnimator is created lazily and kept on the adapter, so every later join from
            // this list reuses it.
            if (listener.adapter.flyAnimator == null) {
                listener.adapter.flyAnimator = new FlyAnimator(listener.adapter.activity);
            }
            listener.adapter.flyAnimator.startFly(listener.adapter.activity.getResources().getDrawable(R.drawable.ic_video_record_time),
                    location, null, ScreenUtil.dpToPx(20));
        }
    }
}
