/*
 * Handles the delete-address response on the management screen. On success it removes the entry at
 * the captured position from the shared addresses list and tells the adapter to redraw.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class AddressDeleteListener extends MyResponseListener<ApiResponse> {
    final AddressManageActivity activity;
    /**
     * Index into activity.addresses, recorded when the delete was requested.
     */
    final int position;

    AddressDeleteListener(AddressManageActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.addresses.remove(position);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
