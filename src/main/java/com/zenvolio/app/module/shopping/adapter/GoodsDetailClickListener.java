/*
 * Opens the goods detail screen for the clicked cart row, passing that row's goods id and goods
 * name.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.shopping.activity.GoodsDetailActivity;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;

class GoodsDetailClickListener implements View.OnClickListener{
    final CartItemViewHolder holder;
    final ShoppingCartAdapter item;

    GoodsDetailClickListener(CartItemViewHolder holder, ShoppingCartAdapter item) {
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            // Looks up the entry by the holder's current position rather than a position captured
            // at bind time, so a row that has moved still opens its own goods.
            ShoppingCartResponse.List data = holder.adapter.cartItems.get(position);
            Intent intent = GoodsDetailActivity.newIntentWithName(holder.adapter.fragment.activity,
                    data.getGoods_id(), data.getGoods_info().getName());
            holder.adapter.fragment.startActivity(intent);
        }
    }
}
