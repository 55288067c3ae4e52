/*
 * Error callback for the group removal request; it only runs the base error handling and holds the
 * parent click listener it was created with.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RemoveGroupErrorListener extends MyResponseErrorListener{

	final RemoveGroupClickListener parent;
	
	RemoveGroupErrorListener(RemoveGroupClickListener parent,Context context){
		super(context);
		this.parent = parent;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
