/*
 * Confirm action of the single-record delete dialog. It closes the dialog, removes the record from
 * the database by its id, rid and iid, and drops the same item from the history adapter.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteHistoryClickListener implements View.OnClickListener {
    final SearchFragment searchFragment;
    final HistoryHomePage historyItem;
    final TextButtonsDialog dialog;

    DeleteHistoryClickListener(SearchFragment fragment, TextButtonsDialog b, HistoryHomePage h) {
        this.searchFragment = fragment;
        dialog = b;
        historyItem = h;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        HistoryHomePageHandler.deleteHistoryHomePageRecord(historyItem.getId(), historyItem.getRid(), historyItem.getIid());
        // The adapter hides the footer itself once this removal leaves the list empty.
        if (searchFragment.historyAdapter != null) {
            searchFragment.historyAdapter.removeHistory(historyItem);
        }
    }

}
