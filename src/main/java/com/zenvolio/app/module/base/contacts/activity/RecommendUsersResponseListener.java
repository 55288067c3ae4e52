/*
 * Appends each page of recommended users to the list and sets the footer state. A failed reply, or
 * one with no data, only resets the footer to Idle.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RecommendUsersListResponse;

class RecommendUsersResponseListener extends MyResponseListener
{

	RecommendUsersResponseListener(RecommendUsersActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	public void handleSuccess(RecommendUsersListResponse response)
	{
		super.onResponse(response);
		activity.ensureEmptyView();
		activity.hideProgress();
		if (!response.isSuccess() || response.getData() == null)
			activity.footer.setState(com.zenvolio.app.view.common.FooterState.Idle);
		else
		{
			// A full page of 10 or more items advances pageNumber and keeps the footer Idle. A
			// shorter page, say 7 items, sets TheEnd after 500 ms and does not advance pageNumber.
			if (response.getData().size() >= 10)
			{
				activity.pageNumber++;
				activity.footer.setState(com.zenvolio.app.view.common.FooterState.Idle);
			} else
			{
				activity.footer.setStateDelayed(com.zenvolio.app.view.common.FooterState.TheEnd, 500L);
			}
			activity.users.addAll(response.getData());
			activity.adapter.notifyDataSetChanged();
		}
	}

	public void onResponse(Object obj)
	{
		handleSuccess((RecommendUsersListResponse)obj);
	}

	final RecommendUsersActivity activity;
}
