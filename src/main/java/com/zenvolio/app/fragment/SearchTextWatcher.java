/*
 * Keeps the search-bar controls in step with the input text. SearchFragment.onClick checks the
 * clear icon's visibility set here to decide whether the cancel view searches or closes.
 */
package com.zenvolio.app.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchFragment searchFragment;

    SearchTextWatcher(SearchFragment fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads the whole field rather than the changed span. Non-empty text shows the clear icon
        // and relabels the cancel view; empty text hides the icon, restores the label, and clears
        // and hides the results.
        String keyword = searchFragment.searchInput.getText()
                           .toString();
        if (!TextUtils.isEmpty(keyword)) {
            searchFragment.clearButton.setVisibility(View.VISIBLE);
            searchFragment.cancelView.setText("搜索");
        } else {
            searchFragment.clearButton.setVisibility(View.GONE);
            searchFragment.cancelView.setText("取消");
            searchFragment.searchResultAdapter.setData(null, "");
            searchFragment.resultList.setVisibility(View.GONE);
        }
    }
}
