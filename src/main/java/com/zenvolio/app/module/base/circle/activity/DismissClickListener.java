package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissClickListener implements View.OnClickListener {

    final CircleMembersActivity activity;
    final TextButtonsDialog dialog;

    DismissClickListener(CircleMembersActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog; the member list and the activity are left unchanged.
        dialog.dismiss();
    }
}
