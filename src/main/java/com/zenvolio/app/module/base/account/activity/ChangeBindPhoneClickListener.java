/*
 * Click handler that opens the change-bind-phone screen, passing the login name shown on the
 * account info screen as the "id" extra.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.view.View;

class ChangeBindPhoneClickListener implements View.OnClickListener {

    final AccountInfoActivity activity;

    ChangeBindPhoneClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeBindPhoneActivity.class);
        // The view's text is read at click time, so an empty view sends an empty string.
        intent.putExtra("id", activity.loginNameView.getText().toString());
        // The result returns under request code 100.
        activity.startActivityForResult(intent, 100);
    }
}
