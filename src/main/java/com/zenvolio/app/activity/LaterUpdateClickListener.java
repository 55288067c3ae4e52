/*
 * Click handler for the later-update button of the version dialog. It only dismisses the dialog;
 * the date preference was already saved when the dialog opened, so nothing more is stored here.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class LaterUpdateClickListener
    implements android.view.View.OnClickListener
{
    final AppVersionCheckResponseListener parentListener;
    final TextButtonsDialog dialog;

    LaterUpdateClickListener(AppVersionCheckResponseListener appversioncheckresponselistener, TextButtonsDialog textbuttonsdialog)
    {
        super();
        parentListener = appversioncheckresponselistener;
        dialog = textbuttonsdialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
