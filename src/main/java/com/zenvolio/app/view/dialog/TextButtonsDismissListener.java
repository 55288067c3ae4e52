/*
 * Dismiss listener that TextButtonsDialog.show() registers; onDismiss does nothing, so a back or
 * outside-touch dismissal leaves the owner's dialog field set.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class TextButtonsDismissListener implements DialogInterface.OnDismissListener {
    final TextButtonsDialog owner;

    TextButtonsDismissListener(TextButtonsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
