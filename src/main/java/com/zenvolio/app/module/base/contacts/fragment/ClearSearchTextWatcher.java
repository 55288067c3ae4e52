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
        String text = fragment.searchBox.getText().toString();
        if (TextUtils.isEmpty(text)) {
            fragment.hintLayer.setVisibility(View.VISIBLE);
            fragment.searchBox.setCursorVisible(false);
            fragment.searchBox.requestFocus();
            ContactsListFragment.dismissKeyboard(fragment, fragment.getActivity());
        }else {
            fragment.searchHintView.setVisibility(View.GONE);
            fragment.clearButton.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.searchIcon.setVisibility(View.GONE);
            fragment.searchInput.requestFocus();
            fragment.searchInput.setText(text);
            fragment.searchInput.setSelection(text.length());
            fragment.searchInput.setFocusable(true);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final ContactsListFragment fragment;
}
