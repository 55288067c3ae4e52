package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.Contact;

class ItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final ContactsListFragment fragment;

    ItemLongClickListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        // Acts only in mode 0. Position 0 is ignored, and position i maps to contactList index i -
        // 1. The long press is always consumed.
        if (fragment.mode == 0 && i >= 1) {
            Contact contact = (Contact) fragment.displayContacts.get(i - 1);
            fragment.showDeleteDialog(contact);
        }
        return true;
    }
}
