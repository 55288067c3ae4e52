/*
 * On a failed nearby-users request it shows the empty view, hides the progress and runs the base
 * error handling. It then returns the list footer to Idle after 500 ms.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class NearbyUsersErrorListener extends MyResponseErrorListener {

	final NearbyUsersActivity activity;

	NearbyUsersErrorListener(NearbyUsersActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.showEmptyView();
		activity.hideProgress();
		super.onErrorResponse(volleyError);
		activity.footerView.setStateDelayed(FooterState.Idle, 500L);
	}

}
