/*
 * Applies a confirmed role update locally and on screen. In the background every role is updated
 * with the listener's fields. Then, on the main thread, it sets a toast, the edited views, the
 * activity's intent extras, broadcasts and the activity result. A null field, or sex 0, is treated
 * as not part of the update.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class UserInfoUpdateTask extends AsyncTask<Object, Object, Object>
{

	UserInfoUpdateTask(UserInfoUpdateResponseListener listener)
	{
		this.listener = listener;
	}

	protected Object doInBackground(Object objs[])
	{
		// Works on a copy of the role list
		List roles = AppApplication.getRoles();
		// Collections.copy needs a destination at least as long as the source, so the list is
		// first filled with one null per role.
		List list = new ArrayList(Arrays.asList(new Object[roles.size()]));
		Collections.copy(list, roles);
		long roleId;
		// The loop's update clause calls updateLocalRole after the body has read each role's id,
		// so every role gets the same fields.
		for (Iterator iterator = list.iterator(); iterator.hasNext(); listener.activity.updateLocalRole(roleId, listener.nickname, listener.sex, listener.avatarUrl, listener.signature, listener.visibility))
			roleId = ((UserRole)iterator.next()).getId();

		return null;
	}

	@Override
	protected void onPostExecute(Object result)
	{
		listener.activity.hideProgress();
		Intent intent = listener.activity.getIntent();
		// The branches are tried in order: sex only, nickname only (which also stores
		// login_nickname), avatar only, signature only, and otherwise a general toast. An update
		// with nothing set lands in the first branch.
		if (listener.avatarUrl == null && listener.nickname == null && listener.signature == null && listener.visibility == null)
			Toast.makeText(listener.activity, "性别已修改", Toast.LENGTH_SHORT).show();
		else
		if (listener.avatarUrl == null && listener.sex == 0 && listener.signature == null && listener.visibility == null)
		{
			Toast.makeText(listener.activity, "昵称已修改", Toast.LENGTH_SHORT).show();
			PreferenceUtil.putString("login_nickname", listener.nickname);
		} else
		if (listener.nickname == null && listener.sex == 0 && listener.signature == null && listener.visibility == null)
			Toast.makeText(listener.activity, "头像已修改", Toast.LENGTH_SHORT).show();
		else
		if (listener.avatarUrl == null && listener.nickname == null && listener.sex == 0 && listener.visibility == null)
			Toast.makeText(listener.activity, "签名已修改", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(listener.activity, "角色信息已修改", Toast.LENGTH_SHORT).show();

		if (listener.avatarUrl != null)
		{
			Glide.with(listener.activity).load(listener.avatarPath != null ? (new StringBuilder("file://")).append(listener.avatarPath).toString() :  BaseUtils.transformImageUrl(listener.avatarUrl, 60F, 60F))
			.placeholder(R.drawable.placeholder_avatar180)
			.bitmapTransform(new Transformation[]{new CircleCrop(listener.activity)})
			.into(listener.activity.avatarView);
			// The extras go into the activity's own intent, which is set as the result below.
			intent.putExtra("extra_avatar_url", listener.avatarUrl);
			LocalBroadcasts.sendLeftMenuUpdate();
		}
		if (listener.nickname != null)
		{
			listener.activity.nameView.setText(listener.nickname);
			intent.putExtra("user_name", listener.nickname);
			LocalBroadcasts.sendLeftMenuUpdate();
		}
		if (listener.sex != 0)
		{
			if (listener.sex == 1)
				listener.activity.manRadio.setChecked(true);
			else
				listener.activity.womanRadio.setChecked(true);
			intent.putExtra("user_sex", listener.sex);
			LocalBroadcasts.sendLeftMenuUpdate();
		}
		if (listener.signature != null)
		{
			// An empty signature shows one of two placeholder texts, chosen by otherPeople.
			if (!listener.signature.isEmpty())
				listener.activity.signatureView.setText(listener.signature);
			else
			if (listener.activity.otherPeople)
				listener.activity.signatureView.setText("暂无签名");
			else
				listener.activity.signatureView.setText("编辑签名");
			intent.putExtra("extra_signature", listener.signature);
		}
		// The profile broadcast always goes out. The left-menu broadcast goes out once for each of
		// avatar, nickname and sex that changed.
		LocalBroadcasts.sendProfileDataUpdate();
		if (listener.roleIds == null || listener.roleIds.length == 0)
			listener.activity.setResult(Activity.RESULT_OK, intent);
		else
			listener.activity.setResult(100, intent);
	}

	final UserInfoUpdateResponseListener listener;
}
