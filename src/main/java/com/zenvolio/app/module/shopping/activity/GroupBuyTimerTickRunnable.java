/*
 * Each tick adds one second to the activity's clock. Unless the activity is stopped, it then
 * redraws the list and refreshes the pinned header's countdown for the good at the current scroll
 * position.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.network.restful.api.request.shop.GroupBuyingResponse;

class GroupBuyTimerTickRunnable implements Runnable {
    final GroupBuyTimerTask timerTask;

    GroupBuyTimerTickRunnable(GroupBuyTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // The clock moves before the stopped check, so ticks that arrive while stopped still
        // advance it.
        timerTask.activity.currentTime += 1000;
        if (!timerTask.activity.stopped) {
            timerTask.activity.adapter.notifyDataSetChanged();
            // Reads the good at scrollPosition, so that index must be within the adapter's items.
            GroupBuyingResponse.Good good = (GroupBuyingResponse.Good) timerTask.activity.adapter.getItem (timerTask.activity.scrollPosition);
            timerTask.activity.updateCountdown(good, timerTask.activity.currentTime, timerTask.activity.headHintView, timerTask.activity.runningTimeView);
        }
    }
}
