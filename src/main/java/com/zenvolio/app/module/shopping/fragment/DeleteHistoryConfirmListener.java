/*
 * Click handler for the delete button of the single-record dialog built by
 * showDeleteHistoryDialog. It dismisses the dialog, deletes the stored record identified by the
 * entry's id, rid and iid, and then removes that same entry object from the on-screen history
 * adapter so the list and storage stay in step.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteHistoryConfirmListener implements View.OnClickListener {
    private final GoodsListFragment fragment;
    private final TextButtonsDialog dialog;
    private final HistoryHomePage history;

    DeleteHistoryConfirmListener(GoodsListFragment fragment,
                                 TextButtonsDialog dialog,
                                 HistoryHomePage history) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HistoryHomePageHandler.deleteHistoryHomePageRecord(history.getId(),
                history.getRid(), history.getIid());
        if (fragment.searchHistoryAdapter != null) {
            fragment.searchHistoryAdapter.removeHistory(history);
        }
    }
}
