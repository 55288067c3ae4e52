package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderSilentErrorListener extends MyResponseErrorListener {
    final OrderDetailActivity activity;
    OrderSilentErrorListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ad error) {
        super.onErrorResponse(error);
    }
}
