/*
 * Holds the ChooseLimitDialog it was built for, kept in a final field that onDismiss does not
 * read.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

/**
 * Attached in show. onDismiss takes no action.
 */
class ChooseLimitDismissListener implements DialogInterface.OnDismissListener {
    final ChooseLimitDialog chooser;

    ChooseLimitDismissListener(ChooseLimitDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
