/*
 * Holds the views of one shopping-cart row and wires each control's click to a listener that
 * receives this holder and the adapter. The view type from ShoppingCartAdapter decides which
 * layout was inflated and which fields are filled. Type 1 is the row with the clear control, so
 * only clearView is looked up for it. Every other type gets the full goods row.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class CartItemViewHolder extends ViewHolder {
    /**
     * Passed on to every listener so a click can reach the cart list and the fragment.
     */
    final ShoppingCartAdapter adapter;
    TextView specView;
    TextView priceView;
    TextView nameView;
    TextView stockView;
    TextView tagView;
    TextView countView;
    ImageView imageView;
    ImageView addButton;
    ImageView cutButton;
    CheckBox checkBox;
    private TextView clearView;

    public CartItemViewHolder(ShoppingCartAdapter adapter, View view, int type) {
        super(view);
        this.adapter = adapter;
        // Type 1 rows return early, so every goods field below stays null for them; bindCartItem
        // skips type 1 rows for that reason.
        if (type == 1) {
            clearView = (TextView) view.findViewById(R.id.clearTv);
            clearView.setOnClickListener(new ClearCartClickListener(this, adapter));
            return;
        }

        nameView = (TextView) view.findViewById(R.id.nameTv);
        specView = (TextView) view.findViewById(R.id.specificationTv);
        stockView = (TextView) view.findViewById(R.id.stockTv);
        addButton = (ImageView) view.findViewById(R.id.addIv);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        tagView = (TextView) view.findViewById(R.id.tagTv);
        priceView = (TextView) view.findViewById(R.id.priceTv);
        countView = (TextView) view.findViewById(R.id.countTv);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        cutButton = (ImageView) view.findViewById(R.id.cutIv);

        // A tap anywhere on the row outside the inner controls goes to GoodsDetailClickListener.
        itemView.setOnClickListener(new GoodsDetailClickListener(this, adapter));

        addButton.setOnClickListener(new IncreaseQuantityClickListener(this, adapter));

        cutButton.setOnClickListener(new CartQuantityMinusListener(this, adapter));

        checkBox.setOnClickListener(new CartCheckListener(this, adapter));

        countView.setOnClickListener(new CartItemDeleteListener(this, adapter));
    }
}
