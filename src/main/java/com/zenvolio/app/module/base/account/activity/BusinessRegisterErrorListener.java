package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * The code request did not get through, so the user may ask again at once.
 */
class BusinessRegisterErrorListener extends MyResponseErrorListener {
    final BusinessRegisterActivity activity;

    BusinessRegisterErrorListener(BusinessRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.sendCodeView.setEnabled(true);
    }
}
