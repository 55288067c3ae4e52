/*
 * Watches pull-to-refresh state changes. Each time the list returns to RESET, it posts a
 * GroupBuyRefreshRunnable on the activity's handler to update header visibility 500 ms later.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupBuyRefreshListener implements PullToRefreshBase.OnPullEventListener<ListView> {
    final GroupBuyActivity activity;

    GroupBuyRefreshListener(GroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                            PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
        // Other states, such as pulling or refreshing, are ignored.
        if (state == PullToRefreshBase.State.RESET) {
            activity.handler.postDelayed(new GroupBuyRefreshRunnable(this), 500);
        }
    }
}
