/*
 * Pull-to-refresh handler that restarts paging. Setting pageNum to 1 makes the next response
 * replace the list and the cache instead of appending.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MeetRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final OutdoorsMeetFragment activity;

    MeetRefreshListener(OutdoorsMeetFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNum = 1;
        activity.requestMates();
    }
}
