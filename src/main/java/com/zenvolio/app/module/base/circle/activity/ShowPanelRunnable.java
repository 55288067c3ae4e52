package com.zenvolio.app.module.base.circle.activity;

import android.animation.ObjectAnimator;
import android.view.View;

class ShowPanelRunnable implements Runnable {

    final CircleMemberForbidTimeActivity activity;

    ShowPanelRunnable(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.timePanel.setVisibility(View.VISIBLE);
                 // Slides up from one panel height below to 0 over 200 ms. If the height is still
                 // 0, nothing visibly moves.
                 activity.animIn = ObjectAnimator.ofFloat(activity.timePanel, "translationY", activity.timePanel.getHeight(), 0);
                 activity.animIn.setDuration(200);
                 activity.animIn.addListener(new ShowPanelAnimatorListener(this));
                 activity.animIn.start();
    }
}
