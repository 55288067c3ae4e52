/*
 * Cancel button handler that only dismisses the dialog, without calling the fragment or
 * re-enabling its confirm button itself.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCancelClickListener implements android.view.View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;

    DialogCancelClickListener(ContactsListFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
