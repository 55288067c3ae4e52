/*
 * On a failed recommended-users request, shows the empty view, hides progress and runs base error
 * handling. It then sets the footer back to Idle after 500 ms and leaves pageNumber unchanged.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RecommendUsersErrorListener extends MyResponseErrorListener
{

	RecommendUsersErrorListener(RecommendUsersActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error)
	{
		activity.ensureEmptyView();
		activity.hideProgress();
		super.onErrorResponse(error);
		activity.footer.setStateDelayed(com.zenvolio.app.view.common.FooterState.Idle, 500L);
	}

	final RecommendUsersActivity activity;
}
