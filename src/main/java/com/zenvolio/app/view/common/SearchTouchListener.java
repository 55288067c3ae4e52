/*
 * On every touch event on the search input, it switches the view into editing mode: it shows the
 * clear button, hides the hint, shows the cursor, focuses the field and asks the input method to
 * show the soft keyboard. It returns false, so the field still handles the touch itself.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchTouchListener implements View.OnTouchListener {

    final SearchView searchView;

    SearchTouchListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        searchView.clearButton.setVisibility(View.VISIBLE);
        searchView.searchHintView.setVisibility(View.GONE);
        searchView.searchInput.setCursorVisible(true);
        searchView.searchInput.setFocusable(true);
        searchView.searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) (searchView.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(searchView.searchInput, 0);
        return false;
    }
}
