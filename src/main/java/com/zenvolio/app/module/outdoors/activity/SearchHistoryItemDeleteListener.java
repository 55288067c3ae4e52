/*
 * Delete icon on a history row: it deletes nothing itself, but asks the activity to show the
 * confirmation dialog for its entry.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;

class SearchHistoryItemDeleteListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final HistoryHomePage page;
    SearchHistoryItemDeleteListener(SearchHistoryAdapter adapter, HistoryHomePage page) {
        this.adapter = adapter;
        this.page = page;
    }
    @Override
    public void onClick(View view) {
        adapter.activity.showDeleteHistoryDialog(page);
    }
}
