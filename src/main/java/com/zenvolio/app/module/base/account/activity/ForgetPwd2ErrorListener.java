package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ForgetPwd2ErrorListener extends MyResponseErrorListener {

    final ForgetPwdActivity2 activity;

    ForgetPwd2ErrorListener(ForgetPwdActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ad aDError) {
        super.onErrorResponse(aDError);
    }
}
