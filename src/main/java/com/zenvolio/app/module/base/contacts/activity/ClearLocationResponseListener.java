/*
 * Handles the reply to the clear-location request from the nearby-users screen. On success it
 * stores false under a per-role "foot_print" preference, returns RESULT_OK with the original
 * intent and closes the screen. Otherwise it shows a retry toast.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

/**
 * 清除定位的监听器
 *
 */
class ClearLocationResponseListener extends MyResponseListener {

	final NearbyUsersActivity activity;

	ClearLocationResponseListener(NearbyUsersActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void handleClearLocationResponse(ApiResponse apiResponse) {
		super.onResponse(apiResponse);
		if (apiResponse.isSuccess()) {
			// The key is "foot_print" followed by the current role id, so each role of
			// activity.userId keeps its own flag.
			PreferenceUtil.putBoolean("foot_print" + AppApplication.getCurrentUserRole(activity.userId).getId(), false);
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
		} else {
			BaseUtils.showToastShort(activity.getApplicationContext(), "清除位置失败，请重新尝试");
		}
	}

	@Override
	public void onResponse(Object response) {
		handleClearLocationResponse((ApiResponse) response);
	}

}
