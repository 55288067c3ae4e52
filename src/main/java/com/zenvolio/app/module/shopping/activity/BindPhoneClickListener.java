/*
 * Go-bind button of the prompt that OpenStoreListener shows when the server replies with the
 * not_mobile_cannot_be_seller sub-code.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.account.activity.BindPhoneActivity;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class BindPhoneClickListener implements View.OnClickListener {
    final OpenStoreListener listener;
    final TextButtonsDialog builder;

    BindPhoneClickListener(OpenStoreListener listener, TextButtonsDialog builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        // The prompt is dismissed first, and then BindPhoneActivity is started from
        // OpenStoreActivity using the intent from createBindIntent.
        builder.dismiss();
        Intent intent = BindPhoneActivity.createBindIntent(listener.activity);
        listener.activity.startActivity(intent);
    }
}
