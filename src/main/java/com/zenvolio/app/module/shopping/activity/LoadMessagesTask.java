/*
 * Reads one page of this screen's messages from the database off the UI thread and merges it into
 * the list. A refresh replaces the adapter data, or attaches the empty view when nothing is found;
 * a load-more appends. Either way, lastTime moves to the last row's time, and updateFooterState
 * decides whether paging may go on.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.handler.BusinessMessageHandler;

import java.util.List;

class LoadMessagesTask extends AsyncTask<Void, Object, List<BusinessMessage>> {
    final boolean isRefresh;
    final long fromTime;
    final BaseBusinessMessageListActivity activity;

    LoadMessagesTask(BaseBusinessMessageListActivity activity, boolean isRefresh, long fromTime) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.fromTime = fromTime;
    }

    @Override
    protected List<BusinessMessage> doInBackground(Void... params) {
        // Page size 10, the figure updateFooterState compares against; fromTime is 0 for the first
        // load and lastTime after that.
        return BusinessMessageHandler.getBusinessMessages(activity.roleId, activity.getType(), 10, fromTime);
    }

    @Override
    protected void onPostExecute(List<BusinessMessage> result) {
        super.onPostExecute(result);
        if (isRefresh) {
            activity.hideProgress();
            if (result != null && result.size() > 0) {
                // The last row's time becomes the cursor for the next page.
                activity.lastTime = result.get(result.size() - 1).getTime();
                activity.adapter.setData(result);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.listView.setEmptyView(activity.emptyView);
            }
        } else {
            if (result != null && result.size() > 0) {
                activity.adapter.addItems(result);
                activity.adapter.notifyDataSetChanged();
                activity.lastTime = result.get(result.size() - 1).getTime();
            }
        }
        activity.updateFooterState(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (isRefresh) {
            activity.showProgress();
        }
    }
}
