/*
 * Opens the comment screen for one meeting item, passing its title, its id as a string and load
 * type 2. The click is dropped when PendingAction.ensureLoggedIn returns true.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.outdoors.activity.OutDoorsCommentActivity;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;

class CommentClickListener implements View.OnClickListener {

	final MateInfoAdapter adapter;
	final MateInfo info;

	CommentClickListener(MateInfoAdapter adapter, MateInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (PendingAction.ensureLoggedIn(adapter.activity)) {
			return;
		}
		Intent it = new Intent(adapter.activity, OutDoorsCommentActivity.class);
		it.putExtra("extra_title", info.getTitle());
		it.putExtra("id", String.valueOf(info.getId()));
		it.putExtra("load_type", 2);
		adapter.activity.startActivity(it);
	}
}
