/*
 * Handles a long press by taking the contact at that position in searchResults and, only in mode
 * 0, showing the fragment's delete dialog for it; returning true consumes the press in every mode.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.Contact;

class ContactItemLongClickListener implements AdapterView.OnItemLongClickListener {
    ContactItemLongClickListener(ContactsListFragment listFragment) {
        fragment = listFragment;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long id) {
        if (fragment.mode == 0) {
            Contact contact = fragment.searchResults.get(index);
            fragment.showDeleteDialog(contact);
        }
        return true;
    }

    final ContactsListFragment fragment;
}
