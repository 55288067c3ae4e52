/*
 * Receives the dismissal of the long-press delete dialog; onDismiss has an empty body, so
 * dismissing has no further effect.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final CollectLongClickListener longClickListener;

    DialogDismissListener(CollectLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
