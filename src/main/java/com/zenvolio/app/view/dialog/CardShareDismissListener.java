/*
 * Holds the CardShareDialog it was built for; inside onDismiss, the name dialog refers to the
 * parameter, not to this field.
 */
package com.zenvolio.app.view.dialog;

import android.content.DialogInterface;

class CardShareDismissListener implements DialogInterface.OnDismissListener {

    final CardShareDialog dialog;

    CardShareDismissListener(CardShareDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * Dismissing the dialog triggers nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
