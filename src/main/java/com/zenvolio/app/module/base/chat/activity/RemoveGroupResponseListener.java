/*
 * Handles the reply to a group removal: on success it drops the item from the shown list and from
 * local group storage, and marks the matching conversation as not saved for the current role.
 * Otherwise it shows a failure toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.GroupListHandler;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class RemoveGroupResponseListener extends MyResponseListener{

	final RemoveGroupClickListener parent;

	RemoveGroupResponseListener(RemoveGroupClickListener parent,Context context){
		super(context);
		this.parent = parent;
	}
	
	@Override
	public void onResponse(Object obj) {
		handleRemoveResponse((ApiResponse) obj);
	}

	public void handleRemoveResponse(ApiResponse response){
		super.onResponse(response);
		if(response.isSuccess()){
			// List.remove(Object) finds the entry by equals and removes only the first match.
			parent.outer.activity.groups.remove(parent.item);
			parent.outer.activity.adapter.notifyDataSetChanged();
			//删除groupLIst
			GroupListHandler.deleteGroup(parent.item.getCid());
			//将conversation的isSave设为false
			ConversationHandler.updateConversationIsSaved(AppApplication.getCurrentUserRole(parent.outer.activity.userId).getId(), parent.item.getCid(), false);
		}else{
			BaseUtils.showToastShort(parent.outer.activity, "移除失败，请重试");
		}
	}
}
