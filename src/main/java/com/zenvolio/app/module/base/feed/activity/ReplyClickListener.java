/*
 * Puts the feed detail screen into reply mode for a comment chosen from the long-press menu. It
 * closes the menu and shows the forward-check row in place of the action panel. It stores the
 * reply target's id and name on the activity and focuses the comment input with a "回复name:" hint.
 * The keyboard is requested 300 ms later through the activity's handler.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

class ReplyClickListener implements View.OnClickListener{
    final CommentLongClickListener outer;
    final ListDialog dialog;
    final FeedComment comment;

    ReplyClickListener(CommentLongClickListener outer, ListDialog dialog, FeedComment comment) {
        this.outer = outer;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        outer.activity.findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
        outer.activity.findViewById(R.id.actionPanel).setVisibility(View.GONE);

        outer.activity.replyMode = true;
        outer.activity.replyUserId = comment.getSenderId();
        outer.activity.replyName = comment.getSenderName();
        outer.activity.commentInput.requestFocus();
        outer.activity.commentInput.setHint("回复" + comment.getSenderName() + ":");
        outer.activity.handler.postDelayed(new ShowKeyboardRunnable(this), 300);
    }
}
