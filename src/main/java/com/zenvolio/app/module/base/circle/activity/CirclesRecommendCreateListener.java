/*
 * Opens the create-circle screen from the recommended list, using request code 100 so the
 * activity's result handling can match the reply.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Intent;
import android.view.View;

class CirclesRecommendCreateListener implements View.OnClickListener {
    final CirclesRecommendActivity activity;

    CirclesRecommendCreateListener(CirclesRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CircleCreateActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
