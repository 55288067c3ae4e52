/*
 * Raises a cart row's quantity by one. It updates the adapter row, refreshes the fragment's
 * summary, then sends the change to the fragment's updateCartItem.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;

/**
 * 增加商品数量
 */
class IncreaseQuantityClickListener implements View.OnClickListener{
    final CartItemViewHolder holder;
    final ShoppingCartAdapter item;

    IncreaseQuantityClickListener(CartItemViewHolder holder, ShoppingCartAdapter item) {
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // Clicks are ignored while the holder has no adapter position (-1).
        if (position != -1) {

            ShoppingCartResponse.List data = holder.adapter.cartItems.get(position);
            // The new count is the current num plus one, so 3 becomes 4. The goods info number is
            // passed along with it.
            holder.adapter.updateItemNumbers(position, data.getNum() + 1,
                    data.getGoods_info().getNumber());
            holder.adapter.fragment.updateSummary();
            //更新购物车中商品数量
            holder.adapter.fragment.updateCartItem(data.getId(), data.getGoods_id(),
                    data.getProperty(), data.getNum(),
                    data.getNum() - 1, data.getGoods_info().getNumber(),
                    position);
        }
    }

}
