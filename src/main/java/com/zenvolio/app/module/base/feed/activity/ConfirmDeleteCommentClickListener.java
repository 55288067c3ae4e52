/*
 * Handles the confirm button of the delete-comment dialog. It closes the dialog, then asks
 * FeedDetailActivity to delete the comment by its id. It reaches the activity through
 * DeleteCommentClickListener and then its CommentLongClickListener.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDeleteCommentClickListener implements View.OnClickListener{
    final DeleteCommentClickListener outer;
    final TextButtonsDialog dialog;

    ConfirmDeleteCommentClickListener(DeleteCommentClickListener outer, TextButtonsDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        outer.outer.activity.deleteComment(outer.comment.getCommentId());
    }
}
