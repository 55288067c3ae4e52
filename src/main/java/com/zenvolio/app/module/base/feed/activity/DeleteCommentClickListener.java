/*
 * Turns the delete entry of the comment long-press menu into a two-step action. It closes the menu
 * and opens a confirmation dialog. The cancel and confirm buttons both receive this object, so the
 * confirm handler can reach the comment and the activity.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteCommentClickListener implements View.OnClickListener{
    final CommentLongClickListener outer;
    final ListDialog dialog;
    final FeedComment comment;

    DeleteCommentClickListener(CommentLongClickListener outer, ListDialog dialog, FeedComment comment) {
        this.outer = outer;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // This local shadows the menu field, so both buttons get the new confirmation dialog, not
        // the menu just closed.
        final TextButtonsDialog dialog = new TextButtonsDialog().show(outer.activity);
        dialog.setTitle("删除此评论？");
        dialog.addButton("取消", new CancelClickListener(this, dialog));
        dialog.addButton("确定", new ConfirmDeleteCommentClickListener(this, dialog));
    }
}
