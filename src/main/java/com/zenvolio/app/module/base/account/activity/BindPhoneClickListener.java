/*
 * Click handler for the account info screen that opens the phone-binding screen and expects a
 * result back.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.view.View;

class BindPhoneClickListener implements View.OnClickListener {

    final AccountInfoActivity activity;

    BindPhoneClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = BindPhoneActivity.createBindIntent(activity);
        // The result arrives in the account info activity's onActivityResult tagged with request
        // code 100.
        activity.startActivityForResult(intent, 100);
    }
}
