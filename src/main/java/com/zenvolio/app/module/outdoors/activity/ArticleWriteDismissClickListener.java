/*
 * Click listener for a TextButtonsDialog button on the article writing screen. It closes the
 * dialog and leaves ArticleWriteActivity open.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ArticleWriteDismissClickListener implements View.OnClickListener {
    final ArticleWriteActivity activity;
    final TextButtonsDialog dialog;

    ArticleWriteDismissClickListener(ArticleWriteActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
