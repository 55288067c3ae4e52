/*
 * Opens the like list screen for the item whose id is targetId, building the intent through
 * CommonLikeActivity.newIntent with the detail activity as context.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.CommonLikeActivity;

class LikeListClickListener implements View.OnClickListener {
    final OutdoorsDetailActivity activity;


    String targetId;

    public LikeListClickListener(OutdoorsDetailActivity activity,String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = CommonLikeActivity.newIntent(activity, targetId);
        activity.startActivity(intent);
    }
}
