/*
 * Handles the reply to an app version check. Every reply first goes through the base listener. A
 * successful reply that reports an update then stores the captured day string under the "date"
 * preference and shows a two-button dialog built from the new version. The later button only
 * dismisses the dialog, while the immediate button starts the download and then dismisses it.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.update.AppVersion;
import com.zenvolio.app.network.restful.api.request.update.AppVersionCheckResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class AppVersionCheckResponseListener extends MyResponseListener
{
    /**
     * Day string supplied by the creator; it is stored only when an update is offered, not on
     * every check.
     */
    final String date;
    final IndexActivity activity;

    AppVersionCheckResponseListener(IndexActivity indexactivity, Context context, String today)
    {
        super(context);
        activity = indexactivity;
        date = today;
    }

    public void handleVersionCheckResponse(AppVersionCheckResponse appversioncheckresponse)
    {
        // Base handling runs for every reply, including failed ones and ones without an update.
        super.onResponse(appversioncheckresponse);
        if(appversioncheckresponse.isSuccess() && appversioncheckresponse.isUpdate())
        {
            PreferenceUtil.putString("date", date);
            AppVersion appversion = appversioncheckresponse.getAppNewVersion();
            TextButtonsDialog textbuttonsdialog = new TextButtonsDialog();
            // The dialog is shown before it is filled: the title comes from the version
            // description, then a fixed head, then the two buttons in the order they are added.
            textbuttonsdialog.show(activity);
            textbuttonsdialog.setTitle(appversion.getDescription());
            textbuttonsdialog.setHead("\u7248\u672c\u66f4\u65b0");
            textbuttonsdialog.addButton("\u4ee5\u540e\u66f4\u65b0", new LaterUpdateClickListener(this, textbuttonsdialog));
            textbuttonsdialog.addButton("\u7acb\u5373\u66f4\u65b0", new ImmediateUpdateClickListener(this, appversion, textbuttonsdialog));
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // Any reply that is not an AppVersionCheckResponse throws ClassCastException here.
        handleVersionCheckResponse((AppVersionCheckResponse)response);
    }
}
