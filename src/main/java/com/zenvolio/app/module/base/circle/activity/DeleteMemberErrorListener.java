/*
 * Volley error callback for a member delete request on CircleSettingManagerActivity; every error
 * is left to the inherited MyResponseErrorListener handling.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteMemberErrorListener extends MyResponseErrorListener {

	final CircleSettingManagerActivity activity;

	DeleteMemberErrorListener(final CircleSettingManagerActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
