/*
 * Success callback for the group list request. A successful reply replaces the activity's groups
 * with the server's list, refreshes the adapter and saves the list locally under the current role
 * id. An empty or missing list deletes the stored list instead.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.handler.GroupListHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroup;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroupQueryResponse;

import java.util.List;

class GroupQueryListener extends MyResponseListener{

	final ChatGroupListActivity activity;

	GroupQueryListener(ChatGroupListActivity activity,Context context){
		super(context);
		this.activity = activity;
	}
	@Override
	public void onResponse(Object obj) {
		handleGroupsResponse((RoleGroupQueryResponse) obj);
	}
	public void handleGroupsResponse(RoleGroupQueryResponse response) {
		super.onResponse(response);
		activity.updateEmptyView();
		// A reply that is not successful leaves both the shown list and local storage unchanged.
		if (response.isSuccess()) {
			activity.groups.clear();
			List<RoleGroup> list = response.getGroups();
			if ( list!= null && list.size() > 0) {
				for (RoleGroup group : list) {
					// Each RoleGroup is converted by serializing it to JSON and parsing it back as
					// a GroupChatListItem, so fields carry over by matching JSON names.
					GroupChatListItem item = JsonUtils.gson.fromJson(JsonUtils.toJson(group),GroupChatListItem.class);
					activity.groups.add(item);
				}
				activity.adapter.notifyDataSetChanged();
				GroupListHandler.saveGroupList(activity.groups, AppApplication.getCurrentUserRole(activity.userId).getId());
			}else {
				activity.adapter.notifyDataSetChanged();
				GroupListHandler.deleteGroupListByRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
			}
		}
	}
}
