/*
 * Click handler for a dialog button that re-enables the fragment's confirm button and then
 * dismisses the dialog; nothing is sent or deleted and the selection stays as it was.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDialogClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;

    ConfirmDialogClickListener(ContactsListFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.enableConfirmButton();
        dialog.dismiss();
    }
}
