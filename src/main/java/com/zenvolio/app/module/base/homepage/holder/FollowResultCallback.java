/*
 * Result step of a follow tap. On result code 0 it broadcasts the join, asks the home adapter to
 * refresh the card's position, and flies an icon out from the tapped view's on-screen position.
 * Any other result code does nothing.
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

class FollowResultCallback implements RoleLoadCallback {
    final FollowClickListener parent;
    final View v;

    FollowResultCallback(FollowClickListener parent, View v) {
        this.parent = parent;
        this.v = v;
    }

    @Override
    public void onRolesResult(int result, List<UserRole> userRoles) {
        if (result == 0) {
            LocalBroadcasts.sendJoinWorld();

            // getLayoutPosition is read when the result arrives, so it reflects the card's
            // position at that moment rather than at tap time.
            parent.itemActions.notifyItemChanged(parent.holder.getLayoutPosition());

            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            // The animator is created once on the holder and reused on later follows; the cast
            // requires the activity to be a TopBarActivity.
            if (parent.holder.drawHelper == null)
                parent.holder.drawHelper = new FlyAnimator((TopBarActivity) parent.activity);

            // loc holds the tapped view's x and y in the window, as filled by getLocationInWindow;
            // the last argument is 20 dp converted to pixels.
            parent.holder.drawHelper.startFly(parent.activity.getResources().getDrawable(R.drawable.ic_video_record_time)
                    , loc, null, ScreenUtil.dpToPx(20));
        }
    }
}
