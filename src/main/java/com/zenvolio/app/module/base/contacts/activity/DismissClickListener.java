/*
 * Click listener that dismisses the dialog it was built with when its view is clicked.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final InvitingByPhoneActivity activity;

    final Dialog dialog;

    DismissClickListener(InvitingByPhoneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
