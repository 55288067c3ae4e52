/*
 * Reacts to the result of a role load started by a follow click. Only return code 0 acts: it sends
 * the join-world broadcast, redraws the clicked holder's row, and flies an icon out from the
 * clicked view's position in the window.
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

class FollowRoleCallback implements RoleLoadCallback {

	final HomeEventFollowClickListener listener;

	final View view;

	FollowRoleCallback(HomeEventFollowClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onRolesResult(int returnCode, List<UserRole> userRoles) {
		if (returnCode == 0) {
			LocalBroadcasts.sendJoinWorld();
			listener.adapter.notifyItemChanged(listener.holder.getLayoutPosition());
			int[] location = new int[2];
			view.getLocationInWindow(location);
			// The animator is made on the first success and kept on the holder for later follows;
			// the activity must be a TopBarActivity for the cast to work.
			if (listener.holder.flyAnimator == null) {
				listener.holder.flyAnimator = new FlyAnimator(
						(TopBarActivity) listener.activity);
			}
			listener.holder.flyAnimator.startFly(listener.activity.getResources()
					.getDrawable(R.drawable.ic_video_record_time), location,
					null, ScreenUtil.dpToPx(20.0f));
		}
	}
}
