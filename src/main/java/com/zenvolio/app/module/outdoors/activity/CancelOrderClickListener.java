/*
 * Opens a confirmation dialog each time the cancel control is tapped. The dialog gets a no button
 * that only closes it and a yes button that confirms the cancel through the activity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelOrderClickListener implements View.OnClickListener{
    final OutdoorOrderDetailActivity activity;

    CancelOrderClickListener( OutdoorOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setHead("确认取消订单");
        dialog.addButton("否", new CancelDismissClickListener(this, dialog));
        // Both buttons get the same dialog instance so each can dismiss it after its own click.
        dialog.addButton("是", new CancelConfirmClickListener(this, dialog));
    }
}
