/*
 * Receives the result of following an interest from a meeting row. On result code 0 it refreshes
 * the activity's world icon, sends the join broadcast and rebinds the list. It then flies an icon
 * from the clicked view's window position, using the adapter's shared FlyAnimator, which it
 * creates on first use. Any other result code does nothing.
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

class FollowCallback implements RoleLoadCallback {

	final FollowClickListener parent;
	final View view;

	FollowCallback(FollowClickListener parent, View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void onRolesResult(int resultCode, List<UserRole> roles) {
		if (resultCode == 0) {
			parent.adapter.activity.refreshOtherWorldIcon();
			LocalBroadcasts.sendJoinWorld();
			parent.adapter.notifyDataSetChanged();
			int[] location = new int[2];
			view.getLocationInWindow(location);
			if (parent.adapter.flyAnimation == null) {
				parent.adapter.flyAnimation = new FlyAnimator(parent.adapter.activity);
			}
			parent.adapter.flyAnimation.startFly(parent.adapter.activity.getResources().getDrawable(R.drawable.ic_video_record_time), location, null, ScreenUtil.dpToPx(20.0f));
		}
	}
}
