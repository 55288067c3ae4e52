/*
 * Filters the contact chooser as the search text changes. Each change clears filteredContacts,
 * then either restores the full list or starts a background search for the new text.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class ContactsSearchWatcher implements TextWatcher
{

    ContactsSearchWatcher(ContactsChooseActivity activity, View anchorView)
    {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    public void afterTextChanged(Editable s)
    {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.filteredContacts.clear();
        // Empty text returns the screen to its idle view. The full list is shown with anchorView
        // as its empty view, the cursor, clear button and keyboard are hidden, and isMultiSelect
        // is reset.
        if (TextUtils.isEmpty(s))
        {
            activity.contactListView.setEmptyView(anchorView);
            activity.adapter.setContacts(activity.allContacts);
            activity.searchInput.setCursorVisible(false);
            activity.clearButton.setVisibility(View.GONE);
            activity.clubSearchText.setVisibility(View.VISIBLE);
            activity.isMultiSelect = false;
            BaseUtils.hideSoftInput(activity);
        } else
        {
            activity.isMultiSelect = true;
            // A blank view replaces anchorView as the empty view, so anchorView is not shown while
            // a search has no hits.
            activity.contactListView.setEmptyView(new View(activity));
            activity.clubSearchText.setVisibility(View.GONE);
            activity.searchInput.setCursorVisible(true);
            activity.clearButton.setVisibility(View.VISIBLE);
            // No search starts until allContacts has been loaded.
            if (activity.allContacts != null)
                BaseUtils.executeAsyncTask(new ContactSearchTask(this, s), new Void[0]);
        }
    }

    final View anchorView;
    final ContactsChooseActivity activity;
}
