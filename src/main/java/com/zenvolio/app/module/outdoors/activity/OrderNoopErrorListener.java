package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderNoopErrorListener extends MyResponseErrorListener {

    final OrderDetailActivity activity;
    OrderNoopErrorListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ad error) {
        super.onErrorResponse(error);
    }
}
