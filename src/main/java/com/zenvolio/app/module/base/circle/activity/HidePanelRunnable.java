package com.zenvolio.app.module.base.circle.activity;

import android.animation.ObjectAnimator;

class HidePanelRunnable implements Runnable {

    final CircleMemberForbidTimeActivity activity;

    HidePanelRunnable(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Mirror of ShowPanelRunnable: slides from 0 down by the panel height, and waits for the
        // end before hiding.
        activity.animOut = ObjectAnimator.ofFloat(activity.timePanel, "translationY", 0, activity.timePanel.getHeight());
        activity.animOut.setDuration(200);
        activity.animOut.addListener(new HidePanelAnimatorListener(this));
        activity.animOut.start();
    }
}
