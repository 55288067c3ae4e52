/*
 * Reply item of the long-press menu: it puts "回复" plus the nickname in the input hint and sets the
 * comment as reply target. AddCommentListener clears that target after a successful send.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.view.dialog.ListDialog;

class ReplyMenuClickListener implements View.OnClickListener {
	final CommentItemLongClickListener listener;
	final Comment comment;
	final ListDialog dialog;

	ReplyMenuClickListener(CommentItemLongClickListener listener, Comment comment,
						   ListDialog dialog) {
		this.listener = listener;
		this.comment = comment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		listener.activity.commentInput.setHint("回复" + comment.getNickName() + ":");
		listener.activity.replyTarget = comment;
		dialog.dismiss();
	}
}
