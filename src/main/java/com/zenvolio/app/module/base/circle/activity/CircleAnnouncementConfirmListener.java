/*
 * Handles the dialog's confirm button by closing the dialog and then finishing the
 * announcement-writing activity without calling setResult.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CircleAnnouncementConfirmListener implements View.OnClickListener {
    final CircleAnnouncementWriteActivity activity;
    final TextButtonsDialog dialog;

    CircleAnnouncementConfirmListener(CircleAnnouncementWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog from staying attached to the window of an activity
        // that is about to finish.
        dialog.dismiss();
        activity.finish();
    }
}
