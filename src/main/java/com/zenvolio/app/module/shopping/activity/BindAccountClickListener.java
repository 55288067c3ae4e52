/*
 * On tap, shows a TextButtonsDialog titled with the bind-account alert string and one confirm
 * button whose listener only dismisses the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

class BindAccountClickListener implements View.OnClickListener {
    final BindThreeMoneyAccountActivity activity;

    BindAccountClickListener(BindThreeMoneyAccountActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        // show(activity) returns the dialog instance, which is given its title and button after
        // show() is called.
        TextButtonsDialog builder = new TextButtonsDialog().show(activity);
        builder.setTitle(activity.getString(R.string.bind_account_alert));
        builder.addButton(activity.getString(R.string.sure), new BindDialogCancelListener(this, builder));
    }
}
