/*
 * Lowers the tapped cart row's quantity by one: it updates the adapter's row, refreshes the
 * fragment's summary, then passes the fragment the item's ids, property, quantities, stock number
 * and position.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;

class CartQuantityMinusListener implements View.OnClickListener {

    final CartItemViewHolder owner;
    final ShoppingCartAdapter itemHolder;

    CartQuantityMinusListener(CartItemViewHolder owner, ShoppingCartAdapter itemHolder) {
        this.owner = owner;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        int position = owner.getAdapterPosition();
        if (position != -1) {
            final ShoppingCartResponse.List item = owner.adapter.cartItems.get(position);
            // Quantities of 1 or less are left alone, so this button never sends a count below 1;
            // at 3 it calls updateItemNumbers with 2.
            if (item.getNum() > 1) {
                owner.adapter.updateItemNumbers(position, item.getNum() - 1, item.getGoods_info().getNumber());
                owner.adapter.fragment.updateSummary();
                // Both quantity arguments are read after updateItemNumbers has run, and the second
                // is always one above the first.
                owner.adapter.fragment.updateCartItem(item.getId(), item.getGoods_id(), item.getProperty(),
                        item.getNum(), item.getNum() + 1, item.getGoods_info().getNumber(), position);
            }
        }
    }
}
