/*
 * Confirm button listener for the delete dialog. It dismisses the dialog and then asks
 * CardShareDialog to delete either the activity or the note, chosen by the activity's loadType.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteConfirmClickListener implements View.OnClickListener {

    final DeleteConfirmBridgeHandler deleteHandler;
    final TextButtonsDialog dialog;

    DeleteConfirmClickListener(DeleteConfirmBridgeHandler deleteHandler, TextButtonsDialog dialog) {
        this.deleteHandler = deleteHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // loadType 2 deletes by the activityInfo id through deleteMate, and loadType 1 deletes by
        // the note id through deleteActivityNote. Each is skipped while its data is null, and
        // other types do nothing.
        if (deleteHandler.activity.loadType == 2) {
            if (deleteHandler.activity.activityInfo != null)
                CardShareDialog.getInstance().deleteMate(deleteHandler.activity.activityInfo.getId(), deleteHandler.activity);
        } else if (deleteHandler.activity.loadType == 1) {
            if (deleteHandler.activity.noteInfo != null)
                CardShareDialog.getInstance().deleteActivityNote(deleteHandler.activity.noteInfo.getNoteId(), deleteHandler.activity);
        }
    }
}
