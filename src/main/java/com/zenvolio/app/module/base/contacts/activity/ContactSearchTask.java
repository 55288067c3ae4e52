/*
 * Searches contacts by nickname off the UI thread. onPreExecute shows the activity's progress
 * indicator. doInBackground appends every contact in allContacts whose nickname contains the query
 * to filteredContacts. onPostExecute then hides the progress indicator and passes filteredContacts
 * to the adapter.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.Contact;

class ContactSearchTask extends AsyncTask<Void, Void, Void> {

    private final ContactsSearchWatcher owner;
    private final CharSequence query;

    ContactSearchTask(ContactsSearchWatcher owner, CharSequence query) {
        this.owner = owner;
        this.query = query;
    }

    protected Void searchContacts(Void... params) {
        for (Contact c : owner.activity.allContacts) {
            // The match is a case-sensitive substring test, so the query "An" does not match the
            // nickname "anna".
            if (c.getNickename().contains(query)) {
                owner.activity.filteredContacts.add(c);
            }
        }
        return null;
    }

    protected void applySearchResults(Void result) {
        super.onPostExecute(result);

        owner.activity.hideProgress();
        owner.activity.adapter.setContacts(owner.activity.filteredContacts);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return searchContacts(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        applySearchResults(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.activity.showProgress();
    }
}
