/*
 * Asks before deleting an order: shows a yes/no TextButtonsDialog wired to DeleteCancelListener,
 * which only dismisses, and to DeleteConfirmListener, which calls deleteOrder.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    DeleteOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //删除订单
        TextButtonsDialog builder = new TextButtonsDialog().show(activity);
        // Both button listeners receive the same dialog instance, so either one can dismiss it.
        builder.setTitle("是否删除订单");
        builder.addButton("否", new DeleteCancelListener(this, builder));
        builder.addButton("是", new DeleteConfirmListener(this, builder));
    }
}
