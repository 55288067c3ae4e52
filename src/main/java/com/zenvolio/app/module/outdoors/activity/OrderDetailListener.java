/*
 * Handles the order detail reply. After the base listener sees it, a successful reply reveals the
 * content view, stores the order on the activity and draws it; on failure the content stays as it
 * was.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.OrderDetailResponse;
import com.zenvolio.app3013.R;

class OrderDetailListener extends MyResponseListener {
    final OutdoorOrderDetailActivity activity;

    OrderDetailListener(OutdoorOrderDetailActivity activity,Context context) {
        super(context);
        this.activity=activity;
    }

    public void handleResponse(OrderDetailResponse response){
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
            // The order is stored first because status updates later change and redraw
            // activity.order directly.
            activity.order = response.getT();
            activity.showOrder(response.getT());
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((OrderDetailResponse) o);
    }
}
