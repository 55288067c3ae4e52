/*
 * Touch listener that hides the soft keyboard on the verify-phone screen and returns false, so the
 * touched view still receives the event.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class VerifyPhoneKeyboardHideListener implements View.OnTouchListener {

    final VerifyPhoneActivity activity;

    VerifyPhoneKeyboardHideListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        BaseUtils.hideSoftInput(activity);
        return false;
    }
}
