/*
 * Long-pressing a friend application opens a two-button confirm dialog. Cancel only closes it, and
 * confirm deletes the item at the pressed position. Returning true marks the long click as
 * handled.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FriendLongClickListener implements AdapterView.OnItemLongClickListener {

	final NewFriendsActivity activity;

	FriendLongClickListener(NewFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
		dialog.setTitle("确定删除吗？");
		dialog.addButton("取消", new DeleteCancelClickListener(this, dialog));
		dialog.addButton("确定", new DeleteConfirmClickListener(this, dialog, position));
		return true;
	}

}
