/*
 * Runs on the Timer's own thread and only posts a tick runnable to the activity's handler, so the
 * list and header updates run on that handler's thread.
 */
package com.zenvolio.app.module.shopping.activity;

import java.util.TimerTask;

class GroupBuyTimerTask extends TimerTask {

    final GroupBuyActivity activity;

    GroupBuyTimerTask(GroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new GroupBuyTimerTickRunnable(this));
    }
}
