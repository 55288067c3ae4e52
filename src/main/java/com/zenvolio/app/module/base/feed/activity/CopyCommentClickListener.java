/*
 * Copies a comment's content to the clipboard when the copy entry of the long-press menu is
 * tapped, passing "已复制" to BaseUtils with the text. It closes the menu only after the copy call
 * returns.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.ListDialog;

class CopyCommentClickListener implements View.OnClickListener{
    final CommentLongClickListener outer;
    final FeedComment comment;
    final ListDialog dialog;

    CopyCommentClickListener(CommentLongClickListener outer, FeedComment comment, ListDialog dialog) {
        this.outer = outer;
        this.comment = comment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BaseUtils.copyToClipboard(comment.getContent(), "已复制");
        dialog.dismiss();
    }
}
