/*
 * Toggles the search bar's look as the user types. With text, it shows the clear icon and turns
 * the search action white. When the field is empty, it hides the icon, shows the history list and
 * dims the action.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final OutdoorsSearchActivity activity;

    SearchTextWatcher(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText's whole current text rather than s; #7fffffff is white at about half
        // opacity.
        if (!TextUtils.isEmpty(activity.searchEdit.getText().toString())) {
            activity.clearImage.setVisibility(View.VISIBLE);
            activity.searchAction.setTextColor(Color.parseColor("#ffffff"));
        } else {
            activity.clearImage.setVisibility(View.GONE);
            activity.historyListView.setVisibility(View.VISIBLE);
            activity.searchAction.setTextColor(Color.parseColor("#7fffffff"));
        }
    }
}
