/*
 * Opens CommonLikeActivity for the stored likeId, but only when PendingAction.ensureLoggedIn
 * returns false for the owner's activity.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikeActivity;
import com.zenvolio.app.util.PendingAction;

class LikeListClickListener implements View.OnClickListener {
    final NoteInfoAdapter owner;
    String likeId;

    public LikeListClickListener(NoteInfoAdapter owner, String likeId) {
        this.owner = owner;
        this.likeId = likeId;
    }

    @Override
    public void onClick(View v) {
        if (!PendingAction.ensureLoggedIn(owner.activity)) {
            Intent intent = CommonLikeActivity.newIntent(owner.activity, likeId);
            owner.activity.startActivity(intent);
        }

    }
}
