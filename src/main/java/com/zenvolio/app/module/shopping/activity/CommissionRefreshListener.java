/*
 * Starts a load-more request for commission bills when the list's last item becomes visible. It
 * passes the activity's interestId, roleId and loadState, with isRefresh false.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class CommissionRefreshListener implements OnLastItemVisibleListener {
    final CommissionDetailActivity activity;

    CommissionRefreshListener(CommissionDetailActivity activity) {
        this.activity = activity;
    }

    // Loads more bills unless a load is already running.
    @Override
    public void onLastItemVisible() {
        if (this.activity.footerView.getState() == FooterState.Idle) {
            // The footer is set to Loading before the request is sent. Repeated last-item
            // callbacks are then ignored until a response or error listener sets it back to Idle.
            this.activity.footerView.setState(FooterState.Loading);
            this.activity.loadBills(false, this.activity.interestId, this.activity.roleId, this.activity.loadState);
        }
    }
}
