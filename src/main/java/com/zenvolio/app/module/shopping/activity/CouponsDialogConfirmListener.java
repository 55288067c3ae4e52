/*
 * Checks the coupon code entered in the input dialog and passes it to the activity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.InputDialog;

class CouponsDialogConfirmListener implements View.OnClickListener {
    final InputDialog dialog;
    final CouponsListActivity activity;

    CouponsDialogConfirmListener(CouponsListActivity activity, InputDialog inputDialog) {
        this.activity = activity;
        this.dialog = inputDialog;
    }

    @Override
    public void onClick(View v) {
        // A code longer than 10 characters shows a top toast and leaves the dialog open for
        // editing; a code of exactly 10 characters passes. A valid code dismisses the dialog and
        // is then handed to checkCoupon, which reads the text again from the dialog.
        if (this.dialog.getText().length() > 10) {
            BaseUtils.showToastTop(this.activity, "优惠券码过长");
            return;
        }
        this.dialog.dismiss();
        this.activity.checkCoupon(this.dialog.getText());
    }
}
