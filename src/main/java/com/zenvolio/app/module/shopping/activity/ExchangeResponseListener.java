/*
 * Handles a coupon exchange response. After the base handling, a successful exchange resets the
 * activity to its first tab and shows a short success toast; a failed one adds nothing here.
 * onResponse casts to AbstractResponse, so it accepts any response built on that type.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ExchangeResponseListener extends MyResponseListener {
    final CouponsListActivity activity;

    ExchangeResponseListener(CouponsListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(AbstractResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.activity.resetToFirstTab();
            BaseUtils.showToastShort(this.activity, "兑换成功");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((AbstractResponse) response);
    }
}
