/*
 * Handles the address-list response on the choose-address screen. On success it marks the entry
 * whose id equals activity.addressId as checked, replaces the shared addresses list and notifies
 * the adapter. The empty view and the end of the refresh follow in either case.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;

class ChooseAddressListListener extends MyResponseListener<AddressListResponse> {
    final ChooseAddressActivity activity;

    ChooseAddressListListener(ChooseAddressActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(final AddressListResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            for (int i = 0; i < response.getAddress().
                    size(); i++) {
                // Only the first entry with a matching id is checked. If none matches, this loop
                // checks no entry.
                if (activity.addressId == response.getAddress().get(i).getId()) {
                    response.getAddress().get(i).setChecked(true);
                    break;
                }
            }

            activity.addresses.clear();
            activity.addresses.addAll(response.getAddress());
            activity.adapter.notifyDataSetChanged();
        }
        activity.listView.setEmptyView(activity.emptyView);
        activity.listView.onRefreshComplete();
    }
}
