/*
 * Click handler that CommissionBillAdapter attaches to the status label of bills with status 3. It
 * holds a reference to that adapter.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class CommissionUnbindClickListener implements View.OnClickListener {
    final CommissionBillAdapter adapter;

    CommissionUnbindClickListener(CommissionBillAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
