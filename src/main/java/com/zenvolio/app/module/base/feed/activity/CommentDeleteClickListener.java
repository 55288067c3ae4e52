/*
 * Handles the confirm button of a delete dialog. It dismisses the dialog first, then asks the
 * activity to delete, by id, the comment captured at construction. Each instance is bound to one
 * dialog and one comment.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CommentDeleteClickListener implements View.OnClickListener {
    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;
    final FeedComment comment;

    CommentDeleteClickListener(FeedDetailActivity activity, TextButtonsDialog dialog, FeedComment comment) {
        this.activity = activity;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.deleteComment(comment.getCommentId());
    }
}
