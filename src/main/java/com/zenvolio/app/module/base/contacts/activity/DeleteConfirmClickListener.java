/*
 * Confirm button of the delete dialog built by the friend long-click listener. It deletes the
 * application at the captured position from the database, then from the list, and refreshes the
 * adapter.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteConfirmClickListener implements View.OnClickListener {

	final FriendLongClickListener listener;
	final TextButtonsDialog dialog;
	final int position;

	DeleteConfirmClickListener(FriendLongClickListener listener, TextButtonsDialog dialog, int position) {
		this.listener = listener;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The database delete must read the item before remove(position) shifts the list.
		ApplyFriendHandler.getInstance().delete(listener.activity.applyFriends.get(position));
		listener.activity.applyFriends.remove(position);
		listener.activity.adapter.notifyDataSetChanged();
	}

}
