/*
 * Click handler for the delete button of the clear-all-history dialog. It dismisses the dialog,
 * deletes the stored history records for the current role, then empties the on-screen history list
 * and drops its footer.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.List;

class ClearHistoryConfirmListener implements View.OnClickListener {
    private final GoodsListFragment fragment;
    private final TextButtonsDialog dialog;

    ClearHistoryConfirmListener(GoodsListFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The role is looked up twice from the activity's interest id; its id and interest id
        // select the records, with 0L passed as the third argument.
        HistoryHomePageHandler.deleteHistoryHomePages(
                AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(),
                AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getInterestId(), 0L);
        if (fragment.searchHistoryAdapter != null) {
            fragment.searchHistoryAdapter.setHistories((List<HistoryHomePage>) null);
            fragment.removeSearchFooter();
        }
    }
}
