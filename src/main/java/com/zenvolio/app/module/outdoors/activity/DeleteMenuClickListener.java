/*
 * Delete item of the long-press menu. Instead of deleting at once, it opens a confirmation dialog
 * whose cancel and confirm buttons hold this listener as parent. That lets confirm reach the
 * comment and the activity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteMenuClickListener implements View.OnClickListener {
	final CommentItemLongClickListener listener;
	final Comment comment;
	final ListDialog dialog;

	DeleteMenuClickListener(CommentItemLongClickListener listener,
							Comment comment, ListDialog dialog) {
		this.listener = listener;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		TextButtonsDialog deleteDialog = new TextButtonsDialog().show(listener.activity);
		deleteDialog.setTitle("删除此评论？");
		deleteDialog.addButton("取消", new CancelDeleteClickListener(this, deleteDialog));
		deleteDialog.addButton("确定", new ConfirmDeleteClickListener(this, deleteDialog));
		// Only the menu closes here; the confirmation dialog stays open until one of its buttons
		// dismisses it.
		dialog.dismiss();
	}
}
