/*
 * Error callback for the leave-circle request. After the shared error handling it shows a short
 * failure toast on the application context, the same text ExitCircleListener shows for an
 * unsuccessful reply.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ExitCircleErrorListener extends MyResponseErrorListener {

	final CircleSettingActivity activity;
	
	ExitCircleErrorListener(final CircleSettingActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		BaseUtils.showToastShort(activity.getApplicationContext(), "退出失败");
	}
}
