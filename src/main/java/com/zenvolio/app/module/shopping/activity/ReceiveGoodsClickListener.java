/*
 * On click, opens a dialog asking whether to confirm receipt of the goods. Its "no" button only
 * closes the dialog and its "yes" button confirms receipt through the activity; both handlers
 * receive this listener and the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReceiveGoodsClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    ReceiveGoodsClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setTitle("是否确认收货");
        dialog.addButton("否", new ReceiveGoodsDismissListener(this,dialog));
        dialog.addButton("是", new ReceiveGoodsConfirmListener(this,dialog));

    }
}
