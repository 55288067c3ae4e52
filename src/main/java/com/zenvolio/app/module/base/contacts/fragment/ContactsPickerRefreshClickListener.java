/*
 * Click handler for a TextButtonsDialog button that re-enables the fragment's confirm button and
 * then closes the popup.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ContactsPickerRefreshClickListener implements View.OnClickListener {
    final ContactsListFragment fragment;
    final TextButtonsDialog popup;

    ContactsPickerRefreshClickListener(ContactsListFragment fragment,
                                       TextButtonsDialog popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The button is re-enabled before dismiss(), the same order the sibling listeners use.
        fragment.enableConfirmButton();
        popup.dismiss();
    }
}
