/*
 * Follow button on a comment's world tag: it joins the interest the comment came from, and
 * FollowResultCallback updates the screen when the role load reports back.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.network.restful.api.request.feed.Comment;

class CommentFollowClickListener implements View.OnClickListener {
  final CommentListAdapter adapter;
  final Comment comment;

  CommentFollowClickListener(CommentListAdapter adapter, Comment comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void onClick(View v) {
    InterestJoiner.join(adapter.activity, comment.getIid(),
        new FollowResultCallback(this));
  }
}
