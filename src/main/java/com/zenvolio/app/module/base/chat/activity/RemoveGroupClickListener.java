/*
 * Click handler for the remove option in a group's long-press dialog: it closes the dialog and
 * sends a destroy request for the group's channel id, authenticated with the current access token.
 * The response and error listeners receive this object, through which they reach the activity and
 * the removed item.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroupDestroyParam;
import com.zenvolio.app.view.dialog.ListDialog;

class RemoveGroupClickListener implements View.OnClickListener{

	final GroupChatLongClickListener outer;
	final ListDialog dialog;
	final GroupChatListItem item;

	RemoveGroupClickListener(GroupChatLongClickListener outer,ListDialog dialog, GroupChatListItem item) {
		this.outer = outer;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		RoleGroupDestroyParam param = new RoleGroupDestroyParam(AppApplication.getAccessToken());
		param.setApiCid(item.getCid());
		ApiRequest request = new ApiRequest<>(param,new RemoveGroupResponseListener(this, outer.activity),
				new RemoveGroupErrorListener(this, outer.activity));
		outer.activity.sendRequest(request, false);
	}
}
