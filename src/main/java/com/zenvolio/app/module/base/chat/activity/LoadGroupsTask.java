/*
 * Fills the group list from local storage: the stored groups for the current role are read on a
 * background thread into a field. Then on the UI thread they replace the activity's list, the
 * adapter is refreshed, and a server refresh is requested.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.GroupListHandler;

import java.util.ArrayList;
import java.util.List;

class LoadGroupsTask extends AsyncTask<Object, Object, ArrayList<MessageConversation>>{

	final ChatGroupListActivity activity;

	private List<GroupChatListItem> loaded;

	LoadGroupsTask(ChatGroupListActivity activity){
		this.activity = activity;
	}

	@Override
	protected ArrayList<MessageConversation> doInBackground(Object... params) {
		return loadGroups(params);
	}
	
	protected ArrayList<MessageConversation> loadGroups(Object... params){
		loaded = GroupListHandler.getGroupListByMyRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
		// The result is always null; the loaded list travels through the field instead, which
		// onPostExecute reads after the background work ends.
		return null;
	}
	
	protected void showGroups(List<MessageConversation> conversations){
		activity.groups.clear();
		if (loaded != null) {
			activity.groups.addAll(loaded);
		}
		activity.adapter.notifyDataSetChanged();
		activity.requestGroupList();
	}

	@Override
	protected void onPostExecute(ArrayList<MessageConversation> result){
		showGroups(result);
		super.onPostExecute(result);
	}
}
