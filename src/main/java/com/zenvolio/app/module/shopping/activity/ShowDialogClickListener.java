/*
 * On click, shows the activity's existing payment dialog; it builds nothing itself.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    ShowDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payDialog.show();
    }
}
