/*
 * Dialog button handler on the register screen that closes the dialog and opens the login screen
 * for a result, passing the user name and a "from" extra of 3.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RegisterLoginClickListener implements View.OnClickListener {

    final RegisterActivity activity;
    final TextButtonsDialog dialog;
    final String userName;

    RegisterLoginClickListener(RegisterActivity activity
            , TextButtonsDialog dialog, String userName) {
        this.activity = activity;
        this.dialog = dialog;
        this.userName = userName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("from", 3);
        intent.putExtra("user_name", userName);
        // LoginActivity's result comes back to RegisterActivity under request code 101, distinct
        // from the 100 used for business registration.
        activity.startActivityForResult(intent, 101);
    }
}
