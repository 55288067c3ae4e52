/*
 * Each instance is tied to the dialog passed at construction, and a click on its button dismisses
 * that same dialog with no other effect.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Dialog button that only closes the dialog.
 */
class EnrolledDialogDismissClickListener implements View.OnClickListener {

    final OutdoorsDetailActivity detailActivity;
    final TextButtonsDialog dialog;

    EnrolledDialogDismissClickListener(OutdoorsDetailActivity activity, TextButtonsDialog dialog) {
        this.detailActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
