/*
 * Handles the reply carrying a circle's type data. On success the data goes to
 * CircleSettingActivity.updateAuthPermission; otherwise a short failure toast is shown.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubsTypeGetResponse;

class ClubsTypeListener extends MyResponseListener {

	final CircleSettingActivity activity;
	
	ClubsTypeListener(final CircleSettingActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	public void onClubsTypeResponse(ClubsTypeGetResponse response) {
        // The base response handling runs first for every reply, before the success check.
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.updateAuthPermission(response.getData());
        } else {
            BaseUtils.showToastShort(activity, "获取圈子认证权限失败");
        }
	}

	@Override
	public void onResponse(Object response) {
        onClubsTypeResponse((ClubsTypeGetResponse)response);
	}
}
