/*
 * Loads the current role's contacts off the UI thread and groups them by index letter for the
 * fragment. doInBackground empties or creates one list per entry in indexLetters, fetches the
 * contacts and sets each one's check state to 2. onPostExecute files each contact that has a
 * nickname under its title, falling back to "#", and records it by nickname. It then either shows
 * the contacts or only notifies a change, depending on onlyIndex.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ContactHandler;

class LoadContactsTask extends AsyncTask {
    final ContactsListFragment fragment;
    final boolean onlyIndex;

    LoadContactsTask(ContactsListFragment fragment, boolean onlyIndex) {
        this.fragment = fragment;
        this.onlyIndex = onlyIndex;
    }

    protected java.util.List loadContacts(Object... params) {
        // Lists already present are cleared in place rather than replaced, so each letter key
        // keeps the same list object across reloads.
        for (int i = 0; i < fragment.indexLetters.length; i++) {
            if (fragment.contactsByInitial.get(fragment.indexLetters[i]) != null) {
                ((java.util.ArrayList) fragment.contactsByInitial.get(fragment.indexLetters[i]))
                        .clear();
            } else {
                fragment.contactsByInitial.put(fragment.indexLetters[i], new java.util.ArrayList());
            }
        }

        java.util.List contacts = ContactHandler.getInstance().getContacts(
                AppApplication.getCurrentUserRole(
                        fragment.activity.getInterestId()).getId());
        if (contacts != null && contacts.size() > 0) {
            Contact c;
            for (java.util.Iterator iterator = contacts.iterator(); iterator
                    .hasNext();) {
                c = (Contact) iterator.next();
                if (c != null) {
                    c.setIsChecked(2);
                }
            }
        }
        return contacts;
    }

    protected void applyContacts(java.util.List contacts) {
        super.onPostExecute(contacts);
        if (contacts != null && contacts.size() != 0) {
            for (java.util.Iterator it = contacts.iterator(); it.hasNext();) {
                Contact contact = (Contact) it.next();
                if (!TextUtils.isEmpty(contact.getNickename())) {
                    java.util.ArrayList list = (java.util.ArrayList) fragment.contactsByInitial
                            .get(contact.getTitle());
                    // A title with no bucket is filed under "#", and the contact's title is set to
                    // "#"; this relies on "#" being one of indexLetters.
                    if (list == null) {
                        list = (java.util.ArrayList) fragment.contactsByInitial
                                .get("#");
                        contact.setTitle("#");
                    }
                    list.add(contact);
                    fragment.contactsByNickname.put(contact.getNickename(), contact);
                }
            }
            if (!onlyIndex)
                fragment.showContacts();
            else
                fragment.notifyContactsChanged();
        } else if (!onlyIndex) {
            fragment.showContacts();
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        applyContacts((java.util.List) obj);
    }

}
