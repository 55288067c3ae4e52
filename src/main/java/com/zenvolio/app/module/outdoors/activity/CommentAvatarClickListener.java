/*
 * Opens the commenter's personal profile for the comment's role id when its avatar is tapped. When
 * the company interest id is 1000, the tap does nothing.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.feed.Comment;

class CommentAvatarClickListener implements View.OnClickListener {
  final CommentListAdapter adapter;
  final Comment comment;

  CommentAvatarClickListener(CommentListAdapter adapter, Comment comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void onClick(View v) {
    if (BaseUtils.getCompanyInterestId(adapter.activity) != 1000L) {
      BaseUtils.startPersonalProfile(adapter.activity, comment.getRoleId());
    }
  }
}
