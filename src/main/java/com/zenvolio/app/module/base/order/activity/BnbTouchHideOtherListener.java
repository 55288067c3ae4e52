/*
 * Hides BnbOrderConfirmActivity's numberSelectLayout whenever the view it is attached to receives
 * a touch event of any kind.
 */
package com.zenvolio.app.module.base.order.activity;

import android.view.MotionEvent;
import android.view.View;

class BnbTouchHideOtherListener implements View.OnTouchListener {

    final BnbOrderConfirmActivity activity;

    BnbTouchHideOtherListener(BnbOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.numberSelectLayout.setVisibility(View.GONE);
        // False keeps the event flowing to the view's normal handling.
        return false;
    }

}
