/*
 * Runs the adapter's praise request for one item. The click is dropped when
 * PendingAction.ensureLoggedIn returns true.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;

class PraiseClickListener implements View.OnClickListener {

	final MateInfoAdapter adapter;
	final MateInfo info;

	PraiseClickListener(MateInfoAdapter adapter, MateInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (PendingAction.ensureLoggedIn(adapter.activity)) {
			return;
		}
		adapter.praise(info);
	}
}
