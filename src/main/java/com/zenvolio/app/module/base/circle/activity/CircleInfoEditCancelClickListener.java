/*
 * Click handler for the cancel button of the circle info edit input dialog. It only dismisses the
 * dialog, leaving the activity and its club data unchanged.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class CircleInfoEditCancelClickListener implements View.OnClickListener {
    final CircleInfoEditActivity activity;
    final InputDialog dialog;

    CircleInfoEditCancelClickListener(CircleInfoEditActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
