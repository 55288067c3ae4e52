/*
 * Runs the contact search on each edit of the main search field. An empty query restores the
 * sectioned list and letter index and empties both the results and the second field. Otherwise,
 * results are built from nicknames that contain the query, ignoring case, followed by contacts
 * whose remark matches. The search list is then redrawn and resized.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.Remarks;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.util.ListViewHeights;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class SearchTextWatcher implements TextWatcher {
    SearchTextWatcher(ContactsListFragment listFragment) {
        fragment = listFragment;
    }

    public void afterTextChanged(Editable editable) {
        String keyword = fragment.searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            fragment.searchList.setVisibility(View.GONE);
            fragment.clearButton.setVisibility(View.GONE);
            fragment.sectionListView.setVisibility(View.VISIBLE);
            fragment.searchResults.clear();
            fragment.letterLayout.setVisibility(View.VISIBLE);
            // Clearing searchEdit2 keeps the second field in step with this one.
            fragment.searchEdit2.setText("");
        }else {
            fragment.searchList.setVisibility(View.VISIBLE);
            fragment.searchView.setVisibility(View.VISIBLE);
            // The key set's iteration order decides the order of nickname matches; for example,
            // "an" matches both "Anna" and "Dan".
            Set keys = fragment.contactsByNickname.keySet();
            fragment.searchResults.clear();
            Iterator iterator = keys.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String key = (String) iterator.next();
                if (key.toLowerCase().contains(keyword.toLowerCase())) {
                    fragment.searchResults.add(fragment.contactsByNickname.get(key));
                }
            } while (true);
            // Also match contacts whose remark contains the keyword
            List<Remarks> remarksList = RemarksHandler.searchRemarks(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), 1, keyword);
            // A null or empty remark list leaves the results as nickname matches only.
            if (remarksList != null && remarksList.size() > 0) {
                // extraContacts is rebuilt from displayContacts minus any contact already in the
                // results, compared by id, so a contact matched by nickname is not added again
                // through its remark.
                fragment.extraContacts.clear();
                Iterator iter = fragment.displayContacts.iterator();
                do {
                    if (!iter.hasNext()) {
                        break;
                    }
                    Contact contact = (Contact) iter.next();
                    Iterator resultIter = fragment.searchResults.iterator();
                    boolean exist = false;
                    do {
                        if (!resultIter.hasNext()) {
                            break;
                        }
                        Contact result = (Contact) resultIter.next();
                        if (contact.getId() != result.getId()) {
                            continue;
                        }
                        exist = true;
                        break;
                    } while (true);
                    if (!exist) {
                        fragment.extraContacts.add(contact);
                    }
                } while (true);
                // Each remark's key is compared with a contact id as text, so key "42" matches the
                // contact with id 42; the first match is appended and the scan stops.
                for (Remarks remarks : remarksList) {
                    Iterator extraIter = fragment.extraContacts.iterator();
                    do {
                        if (!extraIter.hasNext()) {
                            break;
                        }
                        Contact extraContact = (Contact) extraIter.next();
                        if (remarks.getKey().equals(extraContact.getId() + "")) {
                            fragment.searchResults.add(extraContact);
                            break;
                        }
                    } while (true);
                }
            }
            // The adapter is notified before the height is set, so the resize works from the new
            // results.
            fragment.searchAdapter.notifyDataSetChanged();
            ListViewHeights.setListViewHeight(fragment.searchList);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final ContactsListFragment fragment;
}
