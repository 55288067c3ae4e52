/*
 * Opens the like-list screen for one target id when a view is clicked. It does so only when
 * PendingAction.ensureLoggedIn returns false for the owner fragment's activity, and the fragment
 * starts that activity itself.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikeActivity;
import com.zenvolio.app.util.PendingAction;

class CommonLikeClickListener implements View.OnClickListener {

    String targetId;
    final LiveVideoListFragment owner;

    public CommonLikeClickListener(LiveVideoListFragment owner, String targetId) {
        this.owner = owner;
        this.targetId = targetId;
    }

    @Override
    public void onClick(View v) {
        if (!PendingAction.ensureLoggedIn(owner.getActivity())) {
            Intent intent = CommonLikeActivity.newIntent(owner.getActivity(), targetId);
            owner.startActivity(intent);
        }
    }
}
