/*
 * Shows a dialog saying the account was signed in on another device, with a single re-login
 * button. Touching outside does not dismiss it; the button is handled by LogoutClickListener and
 * key events by LogoutKeyListener.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

public class LogoutAlertActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextButtonsDialog dialog = new TextButtonsDialog();
        dialog.show(this)
                .setHead("")
                .setTitle("您的帐号在其他设备登陆")
                .addButton("重新登录", new LogoutClickListener(this,dialog))
                .setCanceledOnTouchOutside(false)
                .setOnKeyListener(new LogoutKeyListener(this));
    }
}
