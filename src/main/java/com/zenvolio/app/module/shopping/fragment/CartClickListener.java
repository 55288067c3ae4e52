/*
 * Holds a ShoppingCartFragment reference, but its onClick body is empty, so any click it receives
 * has no effect.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

class CartClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;

    CartClickListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
