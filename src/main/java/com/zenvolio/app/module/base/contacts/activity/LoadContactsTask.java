/*
 * Loads the current role's contacts off the main thread, marks each one according to the
 * activity's chooseMode, groups them under index letters, and then shows them as one list.
 * doInBackground fills the activity's contactsByLetter buckets and, in modes 3 and 6,
 * selectedContacts. onPostExecute then joins the buckets in the order of letters and builds the
 * adapter, so it relies on the buckets already being filled.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.contacts.adapter.ContactListAdapter;

import java.util.ArrayList;
import java.util.List;

class LoadContactsTask extends AsyncTask {
    final ContactsChooseActivity activity;

    LoadContactsTask(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * Contacts come from the database for the role of the activity's interest id. Each starts with
     * checked state 2. Mode 1 sets 0 for the preset contact, mode 2 for group members and mode 5
     * for club ids. Modes 3 and 6 set 1 and also add the contact to selectedContacts. Any other
     * mode leaves every contact at 2.
     */
    protected List<Contact> loadContacts(Object... params) {

        List<Contact> result = ContactHandler.getInstance().getContacts(
                AppApplication.getCurrentUserRole(activity.getInterestId())
                        .getId());

        // A null result skips all marking and grouping, and showContacts then does nothing.
        if (result != null) {

            for (int i = 0; i < result.size(); i++) {
                Contact contact = result.get(i);
                contact.setIsChecked(2);
                switch (activity.chooseMode) {
                    case 1:
                        if (contact.getId() == activity.presetContact.getId()) {
                            contact.setIsChecked(0);
                        }
                        break;
                    case 2:
                        for (GroupChatMember member : activity.groupMembers) {
                            if (contact.getId() == member.rid) {
                                contact.setIsChecked(0);
                                break;
                            }
                        }
                        break;
                    case 3:
                        // Checked state 1 and the selectedContacts entry are set together, so
                        // refreshSelected later sees exactly the preselected contacts.
                        for (Contact c : activity.preselected) {
                            if (contact.getId() == c.getId()) {
                                contact.setIsChecked(1);
                                activity.selectedContacts.add(contact);
                                break;
                            }
                        }
                        break;

                    case 5:
                        for (Long id : activity.clubIds) {
                            if (contact.getId() == id) {
                                contact.setIsChecked(0);
                                break;
                            }
                        }
                        break;
                    case 6:
                        // Matched by text, so a contact with id 42 matches the string "42".
                        for (String id : activity.cloudFileIds) {
                            if (String.valueOf(contact.getId()).equals(id)) {
                                contact.setIsChecked(1);
                                activity.selectedContacts.add(contact);
                                break;
                            }
                        }
                        break;

                    default:
                        break;
                }

                // A contact whose title has no bucket falls back to the "#" bucket, so
                // contactsByLetter must contain "#".
                ArrayList<Contact> contactsUnderAletter = activity.contactsByLetter
                        .get(contact.getTitle());
                if (contactsUnderAletter == null) {
                    contactsUnderAletter = activity.contactsByLetter
                            .get("#");
                }
                contactsUnderAletter.add(contact);
            }

        }

        return result;
    }

    /**
     * Runs on the main thread. Walking letters in order groups allContacts by letter in that
     * order, for example every "A" contact before any "B". Every entry in letters must map to a
     * list in contactsByLetter, even an empty one.
     */
    protected void showContacts(List<Contact> result) {
        if (result != null) {
            for (int i = 0; i < activity.letters.length; i++) {
                ArrayList<Contact> list = activity.contactsByLetter
                        .get(activity.letters[i]);
                if (list.size() > 0) {
                    activity.allContacts.addAll(list);
                }

            }

            activity.adapter = new ContactListAdapter(activity,
                    activity.layoutInflater, activity.allContacts, true);
            activity.contactListView.setAdapter(activity.adapter);
            activity.contactListView.setOnItemClickListener(activity.onItemClickListener);
            // Only modes 3 and 6 preselect contacts, so only they need the selection shown at
            // once.
            if (activity.chooseMode == 3 || activity.chooseMode == 6) {
                activity.refreshSelected(activity.selectedContacts);

            }
        }

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadContacts(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showContacts((List<Contact>) o);
    }
}
