package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ClearFootprintsListener extends MyResponseListener<ApiResponse> {

    final GoodsFootprintsActivity activity;

    ClearFootprintsListener(GoodsFootprintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        super.onResponse(response);
        // Only a successful reply empties the adapter. The notify makes the list redraw before
        // the clear action is hidden.
        if(response.isSuccess()) {
            activity.adapter.clear();
            activity.adapter.notifyDataSetChanged();
            activity.setRightTextVisible(false);
        }
    }
}
