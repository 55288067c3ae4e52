/*
 * Confirm button of the delete dialog: it dismisses the dialog, then asks
 * CardShareDialog.deleteSimpleAct to delete using the info's id and the activity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteDialogConfirmClickListener implements View.OnClickListener {
    final DeleteEventJsHandler parent;
    final TextButtonsDialog dialog;

    DeleteDialogConfirmClickListener(DeleteEventJsHandler parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // activityInfo is set by ActivityInfoJsHandler; without it, or when activityType is not 1,
        // the click only closes the dialog.
        if (parent.activity.activityType == 1 && parent.activity.activityInfo != null) {
            CardShareDialog.getInstance().deleteSimpleAct(parent.activity.activityInfo.getId(), parent.activity);
        }
    }
}
