/*
 * Starts loading the next page of messages when the list's last row comes into view.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BaseBusinessMessageListActivity activity;

    LoadMoreListener(BaseBusinessMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // Only Idle allows a load. Setting Loading first makes repeated callbacks during the load
        // do nothing, and TheEnd stops paging.
        if (activity.footer.getState() == FooterState.Idle) {
            activity.footer.setState(FooterState.Loading);
            activity.loadMessages(false, activity.lastTime);
        }
    }
}
