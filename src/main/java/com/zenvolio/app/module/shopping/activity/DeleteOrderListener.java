/*
 * On click, shows a dialog with the delete question and two buttons. Each button handler is given
 * this listener, through which the confirm handler reaches the activity's deleteOrder, and also
 * the dialog so it can be closed.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

// 确认是否删除订单
class DeleteOrderListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    DeleteOrderListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setTitle("是否删除订单");
        dialog.addButton("否", new DeleteOrderCancelListener(this,dialog));
        dialog.addButton("是",new DeleteOrderConfirmListener(this, dialog) );
    }
}
