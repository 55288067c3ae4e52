/*
 * Watches the second search field on each edit. When that field is empty it returns to an idle
 * hint state; otherwise it switches the fragment into search mode and forwards the typed text to
 * the main search field.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClearSearchTextWatcher implements TextWatcher {
    ClearSearchTextWatcher(ContactsListFragment listFragment) {
        fragment = listFragment;
    }

    public void afterTextChanged(Editable editable) {
        String text = fragment.searchEdit2.getText().toString();
        if (TextUtils.isEmpty(text)) {
            fragment.searchHint.setVisibility(View.VISIBLE);
            fragment.searchEdit2.setCursorVisible(false);
            fragment.searchEdit2.requestFocus();
            fragment.hideSoftInput(fragment.getActivity());
        }else {
            fragment.sectionListView.setVisibility(View.GONE);
            fragment.clearButton.setVisibility(View.VISIBLE);
            fragment.searchList.setVisibility(View.VISIBLE);
            fragment.letterLayout.setVisibility(View.GONE);
            fragment.searchEdit.requestFocus();
            // Copying the text into searchEdit, with the cursor at its end (for "ab", selection
            // 2), hands the query to the main field whose contents drive the search.
            fragment.searchEdit.setText(text);
            fragment.searchEdit.setSelection(text.length());
            fragment.searchEdit.setFocusable(true);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final ContactsListFragment fragment;
}
