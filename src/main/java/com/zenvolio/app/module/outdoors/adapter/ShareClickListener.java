/*
 * Shares the row's meeting through MateInfoAdapter.shareMeeting, passing the adapter's activity as
 * the BaseActivity context that method needs.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;

class ShareClickListener implements View.OnClickListener {

	final MateInfoAdapter adapter;
	final MateInfo info;

	ShareClickListener(MateInfoAdapter adapter, MateInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		MateInfoAdapter.shareMeeting(info, adapter.activity);
	}
}
