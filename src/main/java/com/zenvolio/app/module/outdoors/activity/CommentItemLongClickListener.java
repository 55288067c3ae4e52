/*
 * Long-pressing a comment opens a menu with reply and copy. Delete is added only when the
 * comment's role id equals the current user's role id. Each menu listener reaches the activity
 * through this listener.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.view.dialog.ListDialog;

class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final OutDoorsCommentActivity activity;

	CommentItemLongClickListener(OutDoorsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Comment comment;
		// Same header offset as a tap: one row before the comments without an image, two with one.
		if (TextUtils.isEmpty(activity.imagePath)) {
			comment = activity.comments.get(position - 1);
		} else {
			if (activity.comments.size() > position - 2 && position - 2 >= 0) {
				comment = activity.comments.get(position - 2);
			} else {
				// Returning true consumes the long press even when no comment was hit, so no item
				// click follows it.
				return true;
			}
		}

		ListDialog listDialog = new ListDialog().show(activity);

		listDialog.addItem("回复", new ReplyMenuClickListener(this, comment, listDialog));
		listDialog.addItem("复制", new CopyMenuClickListener(this, comment, listDialog));
		if (comment.getRoleId() == AppApplication.getCurrentUserRole(activity.userId).getId()) {
			listDialog.addItem("删除", new DeleteMenuClickListener(this, comment, listDialog));
		}

		return true;
	}
}
