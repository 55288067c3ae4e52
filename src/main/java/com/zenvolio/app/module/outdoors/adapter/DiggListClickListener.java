/*
 * Opens the list of users who liked an item, using a key such as "mate_42". The click is dropped
 * when PendingAction.ensureLoggedIn returns true.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikeActivity;
import com.zenvolio.app.util.PendingAction;

class DiggListClickListener implements View.OnClickListener {

	final MateInfoAdapter adapter;
	String key;

	public DiggListClickListener(MateInfoAdapter adapter, String key) {
		this.adapter = adapter;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		if (PendingAction.ensureLoggedIn(adapter.activity)) {
			return;
		}
		Intent intent = CommonLikeActivity.newIntent(adapter.activity, key);
		adapter.activity.startActivity(intent);
	}
}
