/*
 * Loads the current user role's search history off the main thread and hands it to the fragment.
 * doInBackground queries HistoryHomePageHandler with the role's id and interest id. onPostExecute
 * adds the search footer and fills the history adapter only when rows come back and the adapter
 * exists.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;

import java.util.List;

class HistoryLoadTask extends AsyncTask {
    final GoodsListFragment fragment;

    HistoryLoadTask(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    protected List<HistoryHomePage> loadHistory(Object[] objects) {
        // getCurrentUserRole is called once for each of the two arguments, so both lookups must
        // resolve to the same role for the id and interest id to match.
        return HistoryHomePageHandler.getHistoryHomePages(
                AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(),
                AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getInterestId(), 0L);
    }

    protected void onHistoryLoaded(List<HistoryHomePage> objects) {
        super.onPostExecute(objects);
        if (objects != null && fragment.searchHistoryAdapter != null) {
            // An empty result leaves the footer and the adapter untouched, so no empty history
            // section is added.
            if (objects != null && objects.size() > 0) {
                fragment.addSearchFooter();
                fragment.searchHistoryAdapter.setHistories(objects);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadHistory(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        onHistoryLoaded((List) o);
    }
}
