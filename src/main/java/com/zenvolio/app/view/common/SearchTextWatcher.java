/*
 * Reacts to edits in the search view's input once each change is applied. When the field becomes
 * empty, it hides the cursor and the clear button, shows the hint and reports onQueryCleared.
 * Otherwise it passes the new text to onQueryChanged. Either callback is skipped when no search
 * listener is set, but the empty-state view changes still happen.
 */
package com.zenvolio.app.view.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchView searchView;

    SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(searchView.searchInput.getText().toString())) {
            searchView.searchInput.setCursorVisible(false);
            searchView.clearButton.setVisibility(View.GONE);
            searchView.searchHintView.setVisibility(View.VISIBLE);
            if (searchView.searchListener != null) {
                searchView.searchListener.onQueryCleared();
            }
        } else {
            if (searchView.searchListener != null) {
                searchView.searchListener.onQueryChanged(s.toString());
            }
        }
    }
}
