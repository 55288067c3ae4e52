/*
 * Loads the next page of the info list when its last item becomes visible.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OutdoorsLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final InfoListFragment outerListener;

    OutdoorsLoadMoreListener(InfoListFragment fragment) {
        this.outerListener = fragment;
    }

    @Override
    public void onLastItemVisible() {

        // Besides the footer checks, at least 10 items must already be loaded, which matches the
        // page size in InfoListResponseListener. With 7 items no further page is requested.
        if (outerListener.loadingView.getState() != FooterState.Loading
                && outerListener.loadingView.getState() != FooterState.TheEnd
                && outerListener.activities.size()>=10) {
            // Footer goes to Loading before the request, so repeat triggers are ignored until a
            // response resets it.
            outerListener.loadingView.setState(FooterState.Loading);
            outerListener.loadPage();

        }
    }
}
