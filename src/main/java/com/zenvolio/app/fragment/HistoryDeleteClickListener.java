/*
 * Click handler for a history row's delete icon. It only opens the fragment's confirmation dialog;
 * deletion happens when that dialog's delete button is pressed.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;

class HistoryDeleteClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final HistoryHomePage historyItem;

    HistoryDeleteClickListener(HistoryAdapter adapter, HistoryHomePage h) {
        this.adapter = adapter;
        this.historyItem = h;
    }

    @Override
    public void onClick(View view) {
        adapter.searchFragment.showDeleteDialog(historyItem);
    }

}
