/*
 * Posted by ActionPanelListener to hide the forward-check area and show the action panel again,
 * reaching the activity through the listener's field. It reverses the two visibility changes made
 * by ShowForwardPanelRunnable.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app3013.R;

class ForwardPanelHideRunnable implements Runnable {
    final ActionPanelListener listener;

    ForwardPanelHideRunnable(ActionPanelListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.findViewById(R.id.llForwardCheck).setVisibility(View.GONE);
        listener.activity.findViewById(R.id.actionPanel).setVisibility(View.VISIBLE);
    }
}
