/*
 * Joins the interest of the row's item and hands the clicked view to FollowCallback so the follow
 * animation starts there.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;

class FollowClickListener implements View.OnClickListener {

	final MateInfoAdapter adapter;
	final MateInfo info;

	FollowClickListener(MateInfoAdapter adapter, MateInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		InterestJoiner.join(adapter.activity, info.getIid(), new FollowCallback(this, v));
	}
}
