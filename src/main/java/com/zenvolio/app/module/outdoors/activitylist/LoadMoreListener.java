/*
 * Load-more trigger for the meet list, fired by the pull-to-refresh library when the last row
 * scrolls into view.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class LoadMoreListener implements OnLastItemVisibleListener {
    final OutdoorsMeetFragment activity;

    LoadMoreListener(OutdoorsMeetFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // Skips while a page is loading or the end was reached. With fewer than 10 mates (one
        // page, per requestMates) no further page is asked for. Setting Loading first blocks
        // repeat triggers until a response listener resets the footer.
        if (activity.loadingView.getState() != FooterState.Loading
                && activity.loadingView.getState() != FooterState
                .TheEnd && activity.mates.size() >= 10) {
            activity.loadingView.setState(FooterState.Loading);
            activity.requestMates();
        }
    }
}
