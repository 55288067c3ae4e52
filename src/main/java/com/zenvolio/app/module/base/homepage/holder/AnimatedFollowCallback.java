/*
 * Handles the result of a join request started by EventFollowClickListener. When the result code
 * is 0, it announces the join with a local broadcast, has the adapter rebind the event row, and
 * plays a fly animation that starts at the tapped view. The FlyAnimator is created on first use
 * and stored on the EventHolder, so later successful joins through the same holder reuse it.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.util.List;

class AnimatedFollowCallback implements RoleLoadCallback {
    final EventFollowClickListener parent;
    final View view;

    AnimatedFollowCallback(EventFollowClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onRolesResult(int resultCode, List<UserRole> roles) {
        // Any non-zero result code does nothing, so the row keeps its follow style and no
        // animation plays.
        if (resultCode == 0) {
            LocalBroadcasts.sendJoinWorld();
            // Rebinding at the holder's current layout position makes EventHolder.bind run again
            // and re-check the world tag against the role state.
            parent.callback.notifyItemChanged(parent.holder.getLayoutPosition());

            int[] sp = new int[2];
            // getLocationInWindow writes x into sp[0] and y into sp[1], and this point is where
            // the flight starts.
            view.getLocationInWindow(sp);

            if (parent.holder.animationHelper == null) {
                // The cast requires the hosting activity to be a TopBarActivity; any other
                // BaseActivity would throw ClassCastException here.
                parent.holder.animationHelper = new FlyAnimator((TopBarActivity) parent.activity);
            }
            parent.holder.animationHelper.startFly(parent.activity.getResources().getDrawable(R.drawable.ic_video_record_time),
                    sp, null, ScreenUtil.dpToPx(20.0F));
        }
    }
}
