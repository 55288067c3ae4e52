/*
 * Receives the server reply to a role update and keeps the values that the request sent. On
 * success it starts a UserInfoUpdateTask, which reads these fields to update the local roles and
 * the screen.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class UserInfoUpdateResponseListener extends MyResponseListener
{

	UserInfoUpdateResponseListener(UserInfoEditActivity activity, Context context, boolean showLoading, String nickname, int sex, String avatarUrl, String signature, Boolean visibility, 
			String avatarPath, long roleIds[])
	{
		super(context, showLoading);
		this.activity = activity;
		this.nickname = nickname;
		this.sex = sex;
		this.avatarUrl = avatarUrl;
		this.signature = signature;
		this.visibility = visibility;
		this.avatarPath = avatarPath;
		this.roleIds = roleIds;
	}

	public void handleResponse(ApiResponse response)
	{
		super.onResponse(response);
		if (response.isSuccess())
		{
			UserInfoUpdateTask task = new UserInfoUpdateTask(this);
			// The running task is also kept in activity.task.
			BaseUtils.executeAsyncTask(activity.task = task, new Object[0]);
		} else
		{
			activity.hideProgress();
			// On failure, onIndexChanged(sex) runs only when both avatarUrl and nickname are null.
			// This is a different test from the one in UserInfoUpdateErrorListener.
			if (avatarUrl == null && nickname == null)
				activity.onIndexChanged(sex);
		}
	}

	public void onResponse(Object obj)
	{
		handleResponse((ApiResponse)obj);
	}

	final UserInfoEditActivity activity;
	final String avatarUrl;
	final long roleIds[];
	final String nickname;
	final Boolean visibility;
	final String signature;
	final String avatarPath;
	final int sex;
}
