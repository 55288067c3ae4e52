package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final CardShareDialog dialog;

    DismissListener(CardShareDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * Dismissing the dialog triggers nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
