/*
 * Receives the order detail for OrderDetailActivity: on success with a non-null indent, it shows
 * the content view, stores the order and renders it through showOrderDetail.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.IndentDetailResponse;
import com.zenvolio.app3013.R;

class OrderDetailListener extends MyResponseListener {
    final OrderDetailActivity activity;

    OrderDetailListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(IndentDetailResponse response) {
        super.onResponse(response);
        // A failure or a missing indent leaves the content view as it was and renders nothing.
        if (response.isSuccess() && response.getIndent() != null) {
            activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
            activity.order = response.getIndent();
            // Passes the field just assigned, so the rendered order and activity.order are the
            // same object.
            activity.showOrderDetail(activity.order);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((IndentDetailResponse) o);
    }
}
