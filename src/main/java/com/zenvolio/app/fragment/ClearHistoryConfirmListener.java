/*
 * Confirm action of the clear-all-history dialog. It closes the dialog, deletes every stored
 * search history row for the current user role, then empties the on-screen history list and
 * removes its clear-history footer.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.List;

class ClearHistoryConfirmListener implements View.OnClickListener {
    final SearchFragment searchFragment;
    final TextButtonsDialog dialog;

    ClearHistoryConfirmListener(SearchFragment fragment, final TextButtonsDialog t) {
        this.searchFragment = fragment;
        dialog = t;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The trailing 0 matches the value SearchFragment passes when saving history and
        // HistoryLoadTask passes when reading it.
        HistoryHomePageHandler.deleteHistoryHomePages(AppApplication.getCurrentUserRole(searchFragment.activity.getInterestId())
                                                              .getId(), AppApplication.getCurrentUserRole(searchFragment.activity.getInterestId())
                                                                                            .getInterestId(), 0);
        // Passing null makes getCount return 0, so the list shows no rows.
        if (searchFragment.historyAdapter != null) {
            searchFragment.historyAdapter.setHistories((List<HistoryHomePage>) null);
            searchFragment.hideHistoryFooter();
        }
    }

}
