/*
 * On tap, calls contactCustomerService on OrderDetailActivity, the same as
 * OrderRefreshClickListener does.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    RefreshClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.contactCustomerService();
    }
}
