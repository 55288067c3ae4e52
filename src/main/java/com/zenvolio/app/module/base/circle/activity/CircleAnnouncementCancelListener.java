/*
 * Closes the confirmation dialog when its cancel button is tapped, leaving the
 * announcement-writing activity open with its content untouched.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CircleAnnouncementCancelListener implements View.OnClickListener {
    final CircleAnnouncementWriteActivity activity;
    final TextButtonsDialog dialog;

    CircleAnnouncementCancelListener(CircleAnnouncementWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog goes away; nothing is saved, discarded or returned to the activity.
        dialog.dismiss();
    }
}
