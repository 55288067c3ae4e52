/*
 * Handles the address-list response on the management screen. On success it replaces the contents
 * of the shared addresses list, which the adapter reads, and then notifies the adapter.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;

class AddressManageListListener extends MyResponseListener<AddressListResponse> {
    final AddressManageActivity activity;

    AddressManageListListener(AddressManageActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(final AddressListResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            activity.addresses.clear();
            activity.addresses.addAll(response.getAddress());

            activity.adapter.notifyDataSetChanged();
        }
        // These two calls run whether or not the response succeeded, so the refresh header stops
        // in both cases. The empty view is attached only after a response has arrived.
        activity.listView.onRefreshComplete();
        activity.listView.setEmptyView(activity.emptyView);
    }
}
