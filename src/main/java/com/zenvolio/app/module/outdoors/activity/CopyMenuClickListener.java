/*
 * Copy item of the comment long-press menu: it puts the comment text on the clipboard, passing the
 * has_copy_comment string along, then closes the menu.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

class CopyMenuClickListener implements View.OnClickListener {
	final CommentItemLongClickListener listener;
	final Comment comment;
	final ListDialog dialog;

	CopyMenuClickListener(CommentItemLongClickListener listener, Comment comment, ListDialog dialog) {
		this.listener = listener;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The string is read from the application context rather than from the dialog's host
		// screen.
		BaseUtils.copyToClipboard(comment.getComment(),
				AppApplication.getAppContext().getString(R.string.has_copy_comment));
		dialog.dismiss();
	}
}
