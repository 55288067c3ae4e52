/*
 * Loads the next page when the last item comes into view, but only while the footer is Idle. Any
 * other footer state, such as TheEnd after a short page, leaves the event unanswered.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupBuyPullUpListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final GroupBuyActivity activity;

    GroupBuyPullUpListener(GroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.footer.getState() == FooterState.Idle) {
            activity.loadGoods(false, activity.pageNumber);
        }
    }
}
