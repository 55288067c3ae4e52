/*
 * Click handler for the immediate-update button of the version dialog. It starts the shared
 * ApkDownloader on the new version's download value and then dismisses the dialog.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.ApkDownloader;
import com.zenvolio.app.network.restful.api.request.update.AppVersion;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ImmediateUpdateClickListener
    implements android.view.View.OnClickListener
{
    final AppVersionCheckResponseListener parentListener;
    final AppVersion version;
    final TextButtonsDialog dialog;

    ImmediateUpdateClickListener(AppVersionCheckResponseListener appversioncheckresponselistener, AppVersion appversion, TextButtonsDialog textbuttonsdialog)
    {
        super();
        parentListener = appversioncheckresponselistener;
        version = appversion;
        dialog = textbuttonsdialog;
    }

    @Override
    public void onClick(View view)
    {
        // The download starts before the dismissal, so if startDownload throws, the dialog stays
        // up.
        ApkDownloader.getInstance().startDownload(version.getDownload());
        dialog.dismiss();
    }
}
