/*
 * When the load-more footer is clicked, loads the next page of up to 20 stored notifications for
 * the current user role, appends it to notifyList and refreshes the adapter. hasMore records
 * whether a full page came back.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.handler.FeedNotifyHandler;

import java.util.List;

class FeedNotifyLoadMoreListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;

    FeedNotifyLoadMoreListener(FeedNotifyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The footer is removed first. A null result returns early and leaves it removed, with
        // hasMore set to false.
        this.activity.listView.removeFooterView(this.activity.footerView);
        List<FeedNotifyBean> dataList;
        if (this.activity.notifyList.size() != 0) {
            // If entries are shown, the query continues from the id of the entry at
            // lastVisiblePosition - 1, so that index must fall inside notifyList. If the list is
            // empty, the first 20 are fetched.
            dataList = FeedNotifyHandler.getInstance().getFeedNotifysFiltered(AppApplication.getCurrentUserRole(this.activity.userId).getId(), ((FeedNotifyBean) this.activity.notifyList.get(this.activity.lastVisiblePosition - 1)).getId().longValue(), 20);
        } else {
            dataList = FeedNotifyHandler.getInstance().getFeedNotifys(AppApplication.getCurrentUserRole(this.activity.userId).getId(), 20);
        }
        if (dataList == null) {
            this.activity.hasMore = false;
            return;
        }
        // A short page ends paging: 20 rows keeps hasMore true, while 13 rows sets it to false.
        if (dataList.size() < 20) {
            this.activity.hasMore = false;
        } else {
            this.activity.hasMore = true;
        }
        this.activity.notifyList.addAll(dataList);
        if (this.activity.notifyList.size() > 0) {
            this.activity.setRightViewsEnabled(true);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
