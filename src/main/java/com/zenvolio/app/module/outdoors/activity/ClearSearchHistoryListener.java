/*
 * Confirms clearing the search history: it closes the dialog and deletes every stored history
 * record for the current role id, the activity's userId and its searchType. It then empties the
 * list and hides the footer.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearSearchHistoryListener implements View.OnClickListener {
    final OutdoorsSearchActivity activity;
    final TextButtonsDialog dialog;
    ClearSearchHistoryListener(OutdoorsSearchActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HistoryHomePageHandler.deleteHistoryHomePages(AppApplication.getCurrentUserRole(activity.userId).getId(), activity.userId, activity.searchType);
        // The database rows are deleted even when no adapter exists yet; only the on-screen reset
        // is skipped.
        if (activity.historyAdapter != null) {
            activity.historyAdapter.setHistoryList(null);
            activity.hideFooter();
        }
    }
}
