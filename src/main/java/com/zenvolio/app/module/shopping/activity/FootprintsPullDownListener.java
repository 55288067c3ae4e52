/*
 * Loads the next footprints page when the last list item becomes visible.
 */
package com.zenvolio.app.module.shopping.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.zenvolio.app.view.common.FooterState;

class FootprintsPullDownListener implements OnLastItemVisibleListener {

    final GoodsFootprintsActivity activity;

    FootprintsPullDownListener(GoodsFootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // Only an Idle footer starts a load; switching to Loading first keeps repeated last-item
        // events from sending duplicate requests until the response or error listener resets it.
        if (activity.footer.getState() == FooterState.Idle) {
            activity.footer.setState(FooterState.Loading);
            activity.loadFootprints(false, false, activity.pageCount);
        }
    }
}
