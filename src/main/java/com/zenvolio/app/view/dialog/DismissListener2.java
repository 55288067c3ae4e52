package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

/**
 * Attached in show. onDismiss takes no action.
 */
class DismissListener2 implements DialogInterface.OnDismissListener {
    final ChooseLimitDialog chooser;

    DismissListener2(ChooseLimitDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
