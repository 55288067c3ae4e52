/*
 * Error callback for the forget-password reset request; it defers entirely to the base listener's
 * error handling and leaves the screen open.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ResetPwdErrorListener extends MyResponseErrorListener {
    final BusinessForgetPwdActivity activity;

    ResetPwdErrorListener(BusinessForgetPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
