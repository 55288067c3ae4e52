/*
 * Handles the praise reply. On success it marks the item as praised, puts the current user role
 * first among the praisers, adds one to the count, rebinds the list and shows a toast. On failure
 * only the base class handling runs.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;

import java.util.ArrayList;

class PraiseResponseListener extends MyResponseListener {

	final MateInfo info;
	final MateInfoAdapter adapter;

	PraiseResponseListener(MateInfoAdapter adapter, Context context, MateInfo info) {
		super(context);
		this.adapter = adapter;
		this.info = info;
	}

	public void handleResponse(ApiResponse response) {
		// Calls the base class onResponse directly, since calling this class's onResponse would
		// loop back into handleResponse.
		super.onResponse(response);
		if (response.isSuccess()) {
			info.setPraise(true);
			UserRole role = AppApplication.getCurrentUserRole(adapter.presenter.activity.getInterestId());
			// Items that had no praisers get an empty list first, so the add below has a list to
			// go into.
			if (info.getPraises() == null) {
				info.setPraises(new ArrayList<UserRole>());
			}
			info.getPraises().add(0, role);
			info.setPraiseNum(info.getPraiseNum() + 1);
			adapter.notifyDataSetChanged();
			BaseUtils.showToastShort(adapter.activity, "点赞成功");
		}
	}

	@Override
	public void onResponse(Object o) {
		handleResponse((ApiResponse) o);
	}
}
