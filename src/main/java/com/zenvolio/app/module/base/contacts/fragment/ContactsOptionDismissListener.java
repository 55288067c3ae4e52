/*
 * Dismiss listener that re-enables the fragment's confirm button whenever its dialog closes.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.DialogInterface;

class ContactsOptionDismissListener implements DialogInterface.OnDismissListener {
    final ContactsListFragment fragment;

    ContactsOptionDismissListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs for every dismissal path, not just for button clicks.
        fragment.enableConfirmButton();
    }
}
