/*
 * Cancel action for the clear-all-history dialog built in SearchFragment.showClearHistoryDialog:
 * it only closes the dialog, so no history is touched.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearHistoryCancelListener implements View.OnClickListener {
    final SearchFragment searchFragment;
    final TextButtonsDialog dialog;
    
    ClearHistoryCancelListener(SearchFragment fragment,TextButtonsDialog dialogA){
        this.searchFragment = fragment;
        dialog = dialogA;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
