/*
 * Requests the next page of team bonus bills when the list's last item becomes visible, using the
 * activity's interestId, roleId and current pageNumber.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class TeamIncomeRefreshListener implements OnLastItemVisibleListener {
    final TeamIncomeBonusDetailActivity activity;

    TeamIncomeRefreshListener(TeamIncomeBonusDetailActivity activity) {
        this.activity = activity;
    }

    // Loads the next page unless a load is already running.
    @Override
    public void onLastItemVisible() {
        if (this.activity.footerLoader.getState() == FooterState.Idle) {
            // The footer is marked Loading first, so further last-item callbacks wait until a
            // response handler sets it back to Idle, as BonusBillErrorListener does.
            this.activity.footerLoader.setState(FooterState.Loading);
            this.activity.loadPage(this.activity.interestId, this.activity.roleId, this.activity.pageNumber);
        }
    }
}
