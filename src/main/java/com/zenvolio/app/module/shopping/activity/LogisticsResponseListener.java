/*
 * Handles the logistics-detail reply for ShoppingLogisticsActivity. After the base listener's
 * handling, a successful reply that has a result replaces the adapter's items with the result's
 * data and redraws the list.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.LogisticsDetailResponse;

class LogisticsResponseListener extends MyResponseListener<LogisticsDetailResponse> {

    private final ShoppingLogisticsActivity activity;

    LogisticsResponseListener(ShoppingLogisticsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(LogisticsDetailResponse logisticsDetailResponse) {
        super.onResponse(logisticsDetailResponse);
        // A failed reply or a missing result leaves the list showing its previous entries.
        if (logisticsDetailResponse.isSuccess() && logisticsDetailResponse.getResult() != null) {
            this.activity.logisticsAdapter.setItems(logisticsDetailResponse.getResult().getData());
            this.activity.logisticsAdapter.notifyDataSetChanged();
        }
    }

    public void onResponse(LogisticsDetailResponse obj) {
        handleResponse((LogisticsDetailResponse) obj);
    }
}
