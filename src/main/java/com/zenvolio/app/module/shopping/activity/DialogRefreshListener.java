package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogRefreshListener implements View.OnClickListener {

    final GoodsFootprintsActivity activity;
    final TextButtonsDialog dialog;

    DialogRefreshListener(GoodsFootprintsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog is dismissed first, then the activity's clearFootprints runs. The clicked
        // view is ignored.
        activity.clearFootprints();
    }
}
