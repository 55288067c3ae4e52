/*
 * Touch listener for the reset screen. It hides the soft keyboard on every touch and returns
 * false, so the touch is not consumed and still reaches the view.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class ForgetPwd2TouchListener implements View.OnTouchListener {

    final ForgetPwdActivity2 activity;

    ForgetPwd2TouchListener(ForgetPwdActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        BaseUtils.hideSoftInput(activity);
        return false;
    }
}
