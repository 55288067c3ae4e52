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
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Acts only in mode 0. Position 0 is ignored; any other position maps to contactList index
        // position - 1. The long press is always consumed.
        if (fragment.mode == 0 && position >= 1) {
            Contact contact = fragment.displayContacts.get(position - 1);
            fragment.showDeleteDialog(contact);
        }
        return true;
    }
}
