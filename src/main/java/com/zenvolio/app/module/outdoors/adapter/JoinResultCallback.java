/*
 * Receives the result of joining an interest that was started from a row's follow badge. On result
 * code 0 it refreshes the host activity's world icon and broadcasts the join. It then redraws
 * every row, so the badge switches to its followed style, and flies an icon from the clicked
 * badge's window position. Any other code changes nothing.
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

class JoinResultCallback implements RoleLoadCallback {
    final TagFollowClickListener listener;
    final View view;

    JoinResultCallback(TagFollowClickListener tagFollowClickListener, View view) {
        this.listener = tagFollowClickListener;
        this.view = view;
    }

    @Override
    public void onRolesResult(int resultCode, List<UserRole> list) {
        if (resultCode == 0) {
            this.listener.adapter.activity.refreshOtherWorldIcon();
            LocalBroadcasts.sendJoinWorld();
            this.listener.adapter.notifyDataSetChanged();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // The animator is created on the first success and then kept on the adapter, so later
            // joins reuse it.
            if (this.listener.adapter.flyAnimator == null) {
                this.listener.adapter.flyAnimator = new FlyAnimator(this.listener.adapter.activity);
            }
            this.listener.adapter.flyAnimator.startFly(this.listener.adapter.activity.getResources().getDrawable(R.drawable.ic_video_record_time), location, null, ScreenUtil.dpToPx(20F));
        }
    }
}
