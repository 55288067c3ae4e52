package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * The button of the "logged in on another device" alert: the session here is over, so the token
 * is dropped (which closes the chat clients), the other screens close and login (or the guide)
 * opens in their place.
 */
class LogoutClickListener implements View.OnClickListener {

    final LogoutAlertActivity activity;
    final TextButtonsDialog dialog;

    LogoutClickListener(LogoutAlertActivity a, TextButtonsDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        UserRole role = AppApplication.getCurrentUserRole(activity.userId);
        AppApplication.setAccessToken(null);
        activity.finishAllButCurrent();
        AppApplication.startLoginOrGuide(activity, role, false);
        activity.finish();
    }
}
