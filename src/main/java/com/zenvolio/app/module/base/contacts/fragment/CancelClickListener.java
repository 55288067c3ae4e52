/*
 * Click handler for a dialog's cancel button: it re-enables the list fragment's confirm button and
 * then dismisses the dialog it was built with.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {
    CancelClickListener(ContactsListFragment listFragment, TextButtonsDialog dialog) {
        this.fragment = listFragment;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        fragment.enableConfirmButton();
        dialog.dismiss();
    }

    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
}
