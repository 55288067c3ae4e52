/*
 * Filters the add-contacts list as the user types in the search box.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.module.base.contacts.bean.LocalUserContacts;

import java.util.ArrayList;
import java.util.List;

class SearchTextWatcher implements TextWatcher {

    final PhoneContactsAddActivity activity;

    SearchTextWatcher(PhoneContactsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the text from searchInput rather than from the Editable. Non-empty text keeps the
     * contacts in selectedContacts whose name contains it, case-sensitively, so "Li" matches
     * "Lily" but not "lily". Empty text restores the full list and the search tip. localContacts
     * is cleared and refilled rather than replaced, because the adapter reads that same list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String content = activity.searchInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            activity.searchInput.setCursorVisible(true);
            activity.clearView.setVisibility(View.VISIBLE);
            activity.searchTipView.setVisibility(View.GONE);
            List<LocalUserContacts> temps = new ArrayList<>();
            for (LocalUserContacts contacts : activity.selectedContacts) {
                if (contacts.getContactsName().contains(content)) {
                    temps.add(contacts);
                }
            }
            activity.localContacts.clear();
            activity.localContacts.addAll(temps);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.clearView.setVisibility(View.GONE);
            activity.searchTipView.setVisibility(View.VISIBLE);
            activity.searchInput.setCursorVisible(false);
            activity.localContacts.clear();
            activity.localContacts.addAll(activity.selectedContacts);
            activity.adapter.notifyDataSetChanged();
        }

    }
}
