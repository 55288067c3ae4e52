/*
 * Starts a footprints reload on pull-to-refresh.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FootprintsPullUpListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final GoodsFootprintsActivity activity;

    FootprintsPullUpListener(GoodsFootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Unlike the last-item load, this passes true as the second argument and page 1 instead of
        // the activity's pageCount.
        activity.loadFootprints(false, true, 1);
    }
}
