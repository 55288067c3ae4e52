/*
 * A Volley error listener that works only when built from a BaseActivity. It hides that activity's
 * progress indicator and shows a short toast when the device has no network.
 */
package com.zenvolio.app.network.restful.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.receiver.NetworkReceiver;

public class MyResponseErrorListener implements Response.ErrorListener {
	
	private BaseActivity activity;
	private boolean dismissProgress = true;
	
	public MyResponseErrorListener(Context context) {
		this(context, true);
	}
	
	public MyResponseErrorListener(Context context, boolean dismissProgress) {
		// Any other context leaves activity null, which makes both steps in onErrorResponse do
		// nothing.
		if(context!=null && context instanceof BaseActivity) {
			this.activity = (BaseActivity) context;
		}
		this.dismissProgress = dismissProgress;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(activity!=null && dismissProgress)
			activity.hideProgress();
		if(activity!=null && !NetworkReceiver.isNetworkAvailable())
			BaseUtils.showToastShort(activity, "无法连接网络，请检查网络设置");
	}
	
}
