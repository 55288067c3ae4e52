/*
 * Loads the stored search history for the current role, user and search type on a background
 * thread, then shows it on the main thread. doInBackground delegates to loadHistory, and
 * onPostExecute casts the result back to a list for showHistory.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;

import java.util.List;

class LoadSearchHistoryTask extends AsyncTask {
    final OutdoorsSearchActivity activity;

    LoadSearchHistoryTask(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }

    protected List<HistoryHomePage> loadHistory(Object... params) {
        return HistoryHomePageHandler.getHistoryHomePages(AppApplication.getCurrentUserRole(activity.userId).getId(), activity.userId, activity.searchType);
    }

    protected void showHistory(List<HistoryHomePage> history) {
        super.onPostExecute(history);
        // The footer is shown only for a non-empty list, while the adapter receives the list in
        // every case, including null, which it counts as zero rows.
        if (history != null) {
            if (history != null && history.size() > 0) {
                activity.showFooter();
            }
            if (activity.historyAdapter != null) {
                activity.historyAdapter.setHistoryList(history);
            }
        } else {
            if (activity.historyAdapter != null) {
                activity.historyAdapter.setHistoryList(history);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHistory(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showHistory((List<HistoryHomePage>) o);
    }
}
