/*
 * Dialog button listener that closes its dialog and then opens the group chat for the activity's
 * current activityInfo.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShareClickListener implements View.OnClickListener {

    final OutdoorsDetailActivity detailActivity;
    final TextButtonsDialog dialog;

    ShareClickListener(OutdoorsDetailActivity activity, TextButtonsDialog dialog) {
        this.detailActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the chat is opened.
        dialog.dismiss();

        detailActivity.openGroupChat(detailActivity.activityInfo);
    }
}
