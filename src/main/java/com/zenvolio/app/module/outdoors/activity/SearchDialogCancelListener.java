/*
 * Cancel button of a search-screen dialog: it only dismisses the dialog, so neither the history
 * list nor the database changes.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SearchDialogCancelListener  implements View.OnClickListener {
    final OutdoorsSearchActivity activity;
    final TextButtonsDialog dialog;

    SearchDialogCancelListener(OutdoorsSearchActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
