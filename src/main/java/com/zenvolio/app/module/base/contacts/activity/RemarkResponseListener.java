/*
 * Completes a remark edit once the server accepts it. The remark is saved locally, other screens
 * are told through a local broadcast, and the new text goes back to the caller.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.profile.Remark;

class RemarkResponseListener extends MyResponseListener
{

	RemarkResponseListener(RemarkActivity activity, Context context, String remarkText)
	{
		super(context);
		this.activity = activity;
		this.remarkText = remarkText;
	}

	public void handleResponse(ApiResponse response)
	{
		super.onResponse(response);
		if (response.isSuccess())
		{
			// The local record holds the key and type from the activity, the submitted text, the
			// current role id, the login user id and the current time. addOrUpdateRemark stores
			// this record.
			Remark remark = new Remark();
			remark.setKey(activity.key);
			remark.setRemark(remarkText);
			remark.setRid(AppApplication.getCurrentUserRole(activity.userId).getId());
			remark.setUid(AppApplication.getLoginUserId());
			remark.setType(activity.type);
			remark.setTime(System.currentTimeMillis());
			RemarksHandler.addOrUpdateRemark(remark);
			BaseUtils.showToastShort(activity, "\u4FEE\u6539\u6210\u529F");
			// The broadcast carries the key, type and role id under arg_key, arg_type and arg_rid.
			// It goes through LocalBroadcastManager, so only receivers in this process get it.
			Intent intent = new Intent("action_remark_change");
			intent.putExtra("arg_key", activity.key);
			intent.putExtra("arg_type", activity.type);
			intent.putExtra("arg_rid", AppApplication.getCurrentUserRole(activity.userId).getId());
			LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
			Intent resultIntent = new Intent();
			resultIntent.putExtra("result_new_remark", remarkText);
			// The result is RESULT_OK, and the caller reads result_new_remark. A failed response
			// leaves the activity open.
			activity.setResult(Activity.RESULT_OK, resultIntent);
			activity.finish();
		}
	}

	public void onResponse(Object obj)
	{
		handleResponse((ApiResponse)obj);
	}

	final RemarkActivity activity;
	final String remarkText;
}
