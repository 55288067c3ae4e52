/*
 * Shows a two-button confirmation dialog for clearing the cart when its view is clicked. The
 * cancel and confirm listeners both receive the dialog and this listener.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearCartClickListener implements View.OnClickListener{
    final CartItemViewHolder holder;
    final ShoppingCartAdapter item;

    ClearCartClickListener(CartItemViewHolder holder, ShoppingCartAdapter item) {
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 means the holder has no current adapter position, so no dialog is shown.
        if (position != -1) {

            TextButtonsDialog dialog = new TextButtonsDialog().show(holder.adapter.fragment.activity);
            dialog.setTitle("清空后不可恢复，确认清空？");
            dialog.addButton("取消", new ClearCartCancelListener(this, dialog));
            dialog.addButton("确定", new ClearCartConfirmListener(this, dialog));
        }
    }
}
