/*
 * Select-all checkbox handler for the shopping cart.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.widget.CompoundButton;

class CartCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ShoppingCartFragment fragment;

    CartCheckedChangeListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // This acts only when the box and the adapter disagree. A setChecked call that already
        // matches the adapter's state therefore neither toggles every item again nor recomputes
        // the summary.
        if ((isChecked && !fragment.cartAdapter.isAllChecked()) || (!isChecked && fragment.cartAdapter.isAllChecked())) {
            fragment.cartAdapter.setAllChecked(isChecked);
            fragment.updateSummary();
        }
    }
}
