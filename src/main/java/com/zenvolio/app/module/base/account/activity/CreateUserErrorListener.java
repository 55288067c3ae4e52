package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * The account request did not get through; the form stays as it is for another try.
 */
class CreateUserErrorListener extends MyResponseErrorListener {
    final BusinessRegisterActivity activity;

    CreateUserErrorListener(BusinessRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
