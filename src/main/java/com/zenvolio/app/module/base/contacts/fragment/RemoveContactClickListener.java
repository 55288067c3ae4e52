/*
 * Deselects one contact: sets its check state to 2, removes it from checkedContacts, rebuilds the
 * selected-contacts view from the remaining list and refreshes the adapter.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.Contact;

class RemoveContactClickListener implements android.view.View.OnClickListener {
    final ContactsListFragment fragment;
    final Contact contact;

    RemoveContactClickListener(ContactsListFragment fragment, Contact contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        contact.setIsChecked(2);
        fragment.checkedContacts.remove(contact);
        fragment.refreshSelectedContacts(fragment.checkedContacts);
        fragment.adapter.notifyDataSetChanged();
    }
}
