/*
 * Receives the result of a follow started by FollowTagClickListener. A result code of 0 sends the
 * join broadcast, has the adapter rebind the clicked row and plays a fly animation from the
 * clicked view. Any other code does nothing.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

import java.util.List;

class FollowTagResultCallback implements RoleLoadCallback {
    final FollowTagClickListener parent;
    final View view;

    FollowTagResultCallback(FollowTagClickListener followTagClickListener, View view1) {
        this.parent = followTagClickListener;
        this.view = view1;
    }

    @Override
    public void onRolesResult(int i, List<UserRole> userrole) {
        if (i == 0) {
            LocalBroadcasts.sendJoinWorld();
            // getLayoutPosition gives the row's current position, so the rebind hits this row even
            // if items have moved, and bind then evaluates the follow state again.
            parent.adapter.notifyItemChanged(parent.holder.getLayoutPosition());
            int[] ai = new int[2];
            // Fills ai with the view's x and y in window coordinates, which become the start point
            // passed to startFly.
            view.getLocationInWindow(ai);

            // One animator is created per holder and cached on it for later follows. The activity
            // must be a TopBarActivity for this cast.
            if(parent.holder.flyAnimator==null){
                parent.holder.flyAnimator = new FlyAnimator((TopBarActivity) parent.activity);
            }

            parent.holder.flyAnimator.startFly(parent.activity.getResources().getDrawable(R.drawable.ic_video_record_time), ai, null, ScreenUtil.dpToPx(20));
        }
    }
}
