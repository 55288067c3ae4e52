package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;

/**
 * Opens the fragment's quantity dialog with the item's ids, quantity, goods number and position.
 * The listener itself never changes cartItems.
 */
class CartItemDeleteListener implements View.OnClickListener {

    final CartItemViewHolder owner;
    final ShoppingCartAdapter itemHolder;

    CartItemDeleteListener(CartItemViewHolder owner, ShoppingCartAdapter itemHolder) {
        this.owner = owner;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        // A position of -1 means the row has no current position, so nothing is sent.
        int position = owner.getAdapterPosition();
        if (position != -1) {
            final ShoppingCartResponse.List item = owner.adapter.cartItems.get(position);
            owner.adapter.fragment.showQuantityDialog(item.getId(), item.getGoods_id(), item.getProperty(),
                    item.getNum(), item.getGoods_info().getNumber(), position);
        }
    }
}
