/*
 * Reads the current role's search history from the database on a background thread, then on the
 * main thread shows the footer and fills the history adapter. A null or empty result leaves the
 * adapter and footer as they were. A task cancelled by SearchFragment.onDestroy does not reach
 * onPostExecute.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;

import java.util.List;

class HistoryLoadTask extends AsyncTask {
    final SearchFragment searchFragment;
    
    HistoryLoadTask(SearchFragment fragment){
        super();
        this.searchFragment = fragment;
    }

    protected List<HistoryHomePage> queryHistory(Object[] params) {
        return HistoryHomePageHandler.getHistoryHomePages(AppApplication.getCurrentUserRole(searchFragment.activity.getInterestId())
                                                                   .getId(), searchFragment.activity.getInterestId(), 0);
    }

    protected void onHistoryLoaded(List<HistoryHomePage> historyArr) {
        super.onPostExecute(historyArr);
        if (searchFragment.historyAdapter != null) {
            // Only a non-empty result replaces the list, so an empty read never wipes rows already
            // on screen.
            if (historyArr != null && historyArr.size() > 0) {
                searchFragment.showHistoryFooter();
                searchFragment.historyAdapter
                            .setHistories(historyArr);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return queryHistory(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onHistoryLoaded((List<HistoryHomePage>) result);
    }
}
