/*
 * Handles a page of joined activities by updating the owning activity's list, adapter, loading
 * footer and page counter. It always ensures the empty view first. A failed response only returns
 * the footer to idle.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGfActGetJoinListResponse;
import com.zenvolio.app.view.common.FooterState;

class ActivityJoinListListener extends MyResponseListener<ActivityGfActGetJoinListResponse> {
	final ActivityActivitiyerListActivity activity;

	ActivityJoinListListener(ActivityActivitiyerListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(ActivityGfActGetJoinListResponse response) {
		super.onResponse(response);

		activity.ensureEmptyView();
		if (response.isSuccess()) {
			// Ten is the page size here. 7 items marks the last page and sets TheEnd after 500 ms;
			// exactly 10 leaves the footer idle and advances pageNum for the next request.
			if (response.getJoinActivityList().size() != 10) {
				activity.loadingFooter.setStateDelayed(FooterState.TheEnd, 500L);
			} else {
				activity.loadingFooter.setState(FooterState.Idle);
				activity.pageNum++;
			}

			activity.activities.addAll(response.getJoinActivityList());
			activity.activityAdapter.notifyDataSetChanged();
		} else {
			activity.loadingFooter.setState(FooterState.Idle);
		}
	}
}
