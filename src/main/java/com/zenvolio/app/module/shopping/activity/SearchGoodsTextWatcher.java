/*
 * Reacts to edits in SearchGoodsActivity's search box. When the box is empty it hides the clear
 * button and the goods results and dims the search action text. Otherwise it shows the clear
 * button and makes the action text opaque white.
 */
package com.zenvolio.app.module.shopping.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchGoodsTextWatcher implements TextWatcher {

    private final SearchGoodsActivity activity;

    SearchGoodsTextWatcher(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The empty check reads the edit text itself, not the charSequence argument.
        if (TextUtils.isEmpty(this.activity.searchEditText.getText().toString())) {
            this.activity.clearImage.setVisibility(View.GONE);
            this.activity.goodsFragment.hideGoodsLayout();
            // #7fffffff is white at roughly half alpha.
            this.activity.searchActionView.setTextColor(Color.parseColor("#7fffffff"));
            return;
        }
        this.activity.clearImage.setVisibility(View.VISIBLE);
        this.activity.searchActionView.setTextColor(Color.parseColor("#ffffff"));
    }
}
