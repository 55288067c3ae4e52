/*
 * Confirm button of the open-store success dialog: it dismisses the dialog, opens
 * ShopKeeperLoginActivity and finishes OpenStoreActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.shopping.activity.signin.ShopKeeperLoginActivity;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ShopKeeperLoginClickListener implements View.OnClickListener {
    final OpenStoreListener listener;
    final TextButtonsDialog builder;

    ShopKeeperLoginClickListener(OpenStoreListener listener, TextButtonsDialog builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
        Intent intent = new Intent(listener.activity, ShopKeeperLoginActivity.class);
        listener.activity.startActivity(intent);
        // finish runs after startActivity, so the store screen is removed and Back does not return
        // to it.
        listener.activity.finish();
    }
}
