/*
 * Re-enables the fragment's confirm button whenever the dialog closes, whether by a button, a back
 * press or an outside tap.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.DialogInterface;

class ContactsDismissListener implements DialogInterface.OnDismissListener {
    ContactsDismissListener(ContactsListFragment listFragment) {
        fragment = listFragment;
    }

    public void onDismiss(DialogInterface dialoginterface) {
        fragment.enableConfirmButton();
    }

    final ContactsListFragment fragment;
}
