package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ApplyInviteErrorListener extends MyResponseErrorListener {

    final ApplyInviteActivity activity;

    ApplyInviteErrorListener(ApplyInviteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.a.a.ad error) {
        super.onErrorResponse(error);
    }

}
