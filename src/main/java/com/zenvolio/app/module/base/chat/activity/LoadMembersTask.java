/*
 * Loads a group's members from local storage: on a background thread the stored channel detail
 * JSON for the current role is parsed into the activity's groupResult. Then on the UI thread the
 * members go into the member adapter and the title shows their count.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;

import java.util.List;

class LoadMembersTask extends AsyncTask<Void, Void, List<GroupChatMember>>{

	final ChatGroupMembersActivity activity;

	LoadMembersTask(ChatGroupMembersActivity activity){
		this.activity = activity;
	}
	@Override
	protected List<GroupChatMember> doInBackground(Void... params) {
		return loadMembers(params);
	}
	protected List<GroupChatMember> loadMembers(Void... params) {
		String groupResultJson = GroupChatHandler.getGroupChannelDetail(AppApplication.getCurrentUserRole(activity.userId).getId(),
				activity.channelId);
		activity.groupResult = JsonUtils.fromJson(groupResultJson,
				MessageGroupCreateResult.class);
		// Only code 200 yields members; any other code returns null, which shows a count of 0.
		if (activity.groupResult.code == 200) {
			return activity.groupResult.members;
		}
		return null;
	}

	protected void showMembers(List<GroupChatMember> members) {
		if (members != null) {
			activity.memberAdapter.addAll(members);
			activity.memberAdapter.notifyDataSetChanged();
			// For example, three members put 3 into the title.
			activity.setTitle("详情（" + members.size() + "人）");
		} else {
			activity.setTitle("详情（0" + " 人）");
		}
	}

	@Override
	protected void onPostExecute(List<GroupChatMember> members){
		showMembers(members);
	}
}
