/*
 * Toggles the checked flag of the tapped cart row, then has the adapter redraw every row and the
 * fragment recompute its summary, so the summary reads the flag after it has been flipped.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;

class CartCheckListener implements View.OnClickListener {

    final CartItemViewHolder owner;
    final ShoppingCartAdapter itemHolder;

    CartCheckListener(CartItemViewHolder owner, ShoppingCartAdapter itemHolder) {
        this.owner = owner;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        int position = owner.getAdapterPosition();
        // A position of -1 is ignored, so the tap changes nothing when the holder has no current
        // adapter position.
        if (position != -1) {
            final ShoppingCartResponse.List item = owner.adapter.cartItems.get(position);
            item.setChecked(!item.isChecked());
            // The list is redrawn before the summary is recomputed.
            owner.adapter.notifyDataSetChanged();
            owner.adapter.fragment.updateSummary();
        }
    }
}
