/*
 * Click handler that only closes its TextButtonsDialog.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ContactsDialogDismissClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog popup;

    ContactsDialogDismissClickListener(ContactsListFragment fragment,
                                       TextButtonsDialog popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Unlike the refresh listeners, this does not call enableConfirmButton; the popup is
        // simply dismissed.
        popup.dismiss();
    }
}
