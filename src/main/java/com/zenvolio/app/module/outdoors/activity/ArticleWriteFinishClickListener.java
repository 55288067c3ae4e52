/*
 * Click listener for a TextButtonsDialog button that closes the dialog and then finishes
 * ArticleWriteActivity, leaving the writing screen.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ArticleWriteFinishClickListener implements View.OnClickListener {
    final ArticleWriteActivity activity;
    final TextButtonsDialog dialog;

    ArticleWriteFinishClickListener(ArticleWriteActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, while its host activity is still running.
        this.dialog.dismiss();
        this.activity.finish();
    }

}
