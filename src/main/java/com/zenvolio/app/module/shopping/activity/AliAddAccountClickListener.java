/*
 * Shows an alert dialog when the bound view is clicked, titled with the bind-account alert string,
 * with one add-account button whose handler is given both this listener and the dialog instance.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

class AliAddAccountClickListener implements View.OnClickListener {
    final BindThreeMoneyAccountActivity activity;

    AliAddAccountClickListener(BindThreeMoneyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setTitle(activity.getString(R.string.bind_account_alert));
        dialog.addButton(activity.getString(R.string.add_account),new DialogDismissClickListener(this,dialog));
    }
}
