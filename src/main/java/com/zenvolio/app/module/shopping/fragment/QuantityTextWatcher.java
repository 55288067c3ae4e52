package com.zenvolio.app.module.shopping.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenvolio.app.view.dialog.InputDialog;

class QuantityTextWatcher implements TextWatcher {

    final ShoppingCartFragment fragment;
    final InputDialog dialog;
    final int maxQuantity;

    QuantityTextWatcher(ShoppingCartFragment fragment, InputDialog dialog, int maxQuantity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Clamps typed text. Empty, or 0 while the limit is positive, becomes "1", fully selected so the
     * next key replaces it. Above
     * the limit it becomes maxQuantity when that is at most 200, otherwise 200: max 50 with 80
     * gives 50, max 500 with 300 gives 200.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            dialog.getEditText().setText("1");
            dialog.getEditText().selectAll();
        } else {
            int quantity = Integer.valueOf(editable.toString());
            if (quantity == 0 && maxQuantity > 0) {
                dialog.getEditText().setText("1");
                dialog.getEditText().selectAll();
            } else if (quantity > maxQuantity && maxQuantity <= 200) {
                dialog.getEditText().setText(maxQuantity + "");
                // setText fires this watcher again; the clamped value matches no branch, so it
                // does not loop. The caret moves to the end.
                dialog.getEditText().setSelection(dialog.getEditText().length());
            } else if (quantity > 200) {
                dialog.getEditText().setText("200");
                dialog.getEditText().setSelection(dialog.getEditText().length());
            }
        }
    }
}
