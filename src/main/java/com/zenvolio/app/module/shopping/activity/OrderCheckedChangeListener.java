/*
 * Keeps the payment-method check boxes on CreateOrderActivity exclusive. Checking the watched box
 * enables okButton, stops clicks on alipayCheck and clears weixinCheck. Unchecking makes
 * alipayCheck clickable again.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.CompoundButton;

class OrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CreateOrderActivity activity;

    OrderCheckedChangeListener(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.okButton.setEnabled(true);
            activity.alipayCheck.setClickable(false);
            activity.weixinCheck.setChecked(false);
        } else {
            activity.alipayCheck.setClickable(true);
        }
    }
}
