package com.zenvolio.app.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the "logged in on another device" alert up on Back: only its button leaves it.
 */
class LogoutKeyListener implements DialogInterface.OnKeyListener {

    final LogoutAlertActivity activity;

    LogoutKeyListener(LogoutAlertActivity a) {
        activity = a;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
