/*
 * Touch listener for GoodsDetailActivity that dismisses menuPopup when it is showing. It returns
 * false, so the touch still goes on to the view's normal handling.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.MotionEvent;
import android.view.View;

class GoodsDetailTouchListener implements View.OnTouchListener {

    final GoodsDetailActivity activity;

    GoodsDetailTouchListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
            activity.menuPopup.dismiss();
        }
        return false;
    }
}
