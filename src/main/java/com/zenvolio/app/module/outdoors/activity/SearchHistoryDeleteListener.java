/*
 * Confirm button of the delete-one-entry dialog: it closes the dialog, deletes the record by its
 * id, rid and iid, and then drops the entry from the list.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SearchHistoryDeleteListener implements View.OnClickListener {
    final OutdoorsSearchActivity activity;
    final TextButtonsDialog dialog;
    final HistoryHomePage history;
    SearchHistoryDeleteListener(OutdoorsSearchActivity activity, TextButtonsDialog dialog, HistoryHomePage history) {
        this.activity = activity;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        HistoryHomePageHandler.deleteHistoryHomePageRecord(history.getId().longValue(), history.getRid(), history.getIid());
        // The database row is removed even when no adapter exists; removeHistory also hides the
        // footer if the list becomes empty.
        if (activity.historyAdapter != null) {
            activity.historyAdapter.removeHistory(history);
        }
    }
}
