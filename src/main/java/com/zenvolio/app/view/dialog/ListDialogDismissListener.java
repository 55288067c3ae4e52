/*
 * Dismiss listener registered by ListDialog.show(); it holds its owner but does nothing on
 * dismissal.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class ListDialogDismissListener implements DialogInterface.OnDismissListener {
    final ListDialog owner;

    ListDialogDismissListener(ListDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
