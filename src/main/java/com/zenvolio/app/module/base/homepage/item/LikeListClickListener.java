/*
 * Builds an intent for CommonLikeActivity with the captured like id and starts it from the
 * section's activity. This happens only when PendingAction.ensureLoggedIn returns false; otherwise
 * the tap starts nothing here.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikeActivity;
import com.zenvolio.app.util.PendingAction;

class LikeListClickListener implements View.OnClickListener {
    final HomeAdapter section;
    String likeId;

    public LikeListClickListener(HomeAdapter section, String likeId) {
        this.section = section;
        this.likeId = likeId;
    }

    @Override
    public void onClick(View v) {
        if (!PendingAction.ensureLoggedIn(section.activity)) {
            Intent intent = CommonLikeActivity.newIntent(section.activity, likeId);
            section.activity.startActivity(intent);
        }
    }
}
