/*
 * Checked-change handler for CreateOrderActivity. When its button becomes checked, it enables
 * okButton, makes weixinCheck unclickable and unchecks alipayCheck. When its button is unchecked,
 * it makes weixinCheck clickable again.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.CompoundButton;

class CreateOrderCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CreateOrderActivity activity;

    CreateOrderCheckedListener(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.okButton.setEnabled(true);
            activity.weixinCheck.setClickable(false);
            activity.alipayCheck.setChecked(false);
        } else {
            activity.weixinCheck.setClickable(true);
        }
    }
}
