/*
 * Volley error callback for a CircleSettingActivity request that hands every error to the shared
 * MyResponseErrorListener handling, built from the given context, and adds no reaction of its own.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleSettingAltErrorListener extends MyResponseErrorListener {

	final CircleSettingActivity activity;
	
	CircleSettingAltErrorListener(final CircleSettingActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
