/*
 * Completes a follow from a comment's world tag. Only when result is 0, it refreshes the screen's
 * other-world icon, broadcasts the join and rebinds the comment list, so tags can reflect the new
 * role.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

class FollowResultCallback implements RoleLoadCallback {
  final CommentFollowClickListener parent;

  FollowResultCallback(CommentFollowClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onRolesResult(int result, List<UserRole> data) {
    if (result == 0) {
      parent.adapter.activity.refreshOtherWorldIcon();
      LocalBroadcasts.sendJoinWorld();
      parent.adapter.activity.adapter.notifyDataSetChanged();
    }
  }
}
