/*
 * Confirm handler for the cart quantity dialog. It reads the typed quantity and dismisses the
 * dialog. It then updates the adapter row and summary at once, and finally calls the fragment's
 * updateCartItem.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class QuantityConfirmClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;
    final InputDialog dialog;
    final int cartId;
    final int skuId;
    final long shopId;
    final long userId;
    final String name;
    final int position;

    QuantityConfirmClickListener(ShoppingCartFragment fragment, InputDialog dialog, int cartId, int skuId, long shopId, long userId, String name, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.cartId = cartId;
        this.skuId = skuId;
        this.shopId = shopId;
        this.userId = userId;
        this.name = name;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Integer.valueOf throws NumberFormatException for empty or non-numeric text.
        int quantity = Integer.valueOf(dialog.getText());
        dialog.dismiss();
        /**更新本地示图*/
        fragment.cartAdapter.updateItemNumbers(cartId, quantity, skuId);
        fragment.updateSummary();
        // The shop, user, name, position, sku and cart values were all captured when the dialog
        // was built. Only the quantity is read now.
        fragment.updateCartItem(shopId, userId, name, quantity, position, skuId, cartId);
    }
}
