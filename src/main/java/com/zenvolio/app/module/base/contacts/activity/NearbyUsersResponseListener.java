/*
 * Applies one page of nearby users. On success it appends the locations to the adapter's list and
 * moves pageNo forward only while more pages exist, setting the footer to Idle or, after 500 ms,
 * to TheEnd. A failed reply just resets the footer to Idle.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;
import android.widget.ListView;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.LbsNearbyUsersListResponse;
import com.zenvolio.app.view.common.FooterState;

class NearbyUsersResponseListener extends MyResponseListener {

	final NearbyUsersActivity activity;

	NearbyUsersResponseListener(NearbyUsersActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void handleNearbyUsersResponse(LbsNearbyUsersListResponse apiResponse) {
		super.onResponse(apiResponse);
		activity.showEmptyView();
		activity.hideProgress();
		if (apiResponse.isSuccess()) {
			if (apiResponse.isHasNext()) {
				activity.pageNo++;
				activity.footerView.setState(FooterState.Idle);
			} else {
				activity.footerView.setStateDelayed(FooterState.TheEnd, 500L);
			}
			activity.users.addAll(apiResponse.getLocations());
			activity.adapter.notifyDataSetChanged();
			// When counting starts at 0, pageNo is 1 here after a first page with more to come, or
			// still 0 after a single-page result. In both cases the list jumps to the top.
			if ((activity.pageNo == 1 && apiResponse.isHasNext()) || (activity.pageNo == 0 && !apiResponse.isHasNext())) {
				((ListView)activity.listView.getRefreshableView()).setSelection(0);
			}
		} else {
			activity.footerView.setState(FooterState.Idle);
		}
	}

	@Override
	public void onResponse(Object response) {
		handleNearbyUsersResponse((LbsNearbyUsersListResponse) response);
	}

}
