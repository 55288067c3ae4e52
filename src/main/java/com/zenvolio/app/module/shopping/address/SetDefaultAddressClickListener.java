/*
 * Makes one managed address the default. It first updates the flags in the adapter locally, then
 * sends the address with the default flag set to true to the activity's editAddress.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;

class SetDefaultAddressClickListener implements View.OnClickListener {
    final AddressManageAdapter adapter;
    final AddressListResponse.Address address;
    final int position;
    final String[] areaNames;
    final String detail;

    SetDefaultAddressClickListener(AddressManageAdapter adapter, AddressListResponse.Address address, int position,
                                   String[] areaNames, String detail) {
        this.adapter = adapter;
        this.address = address;
        this.position = position;
        this.areaNames = areaNames;
        this.detail = detail;
    }

    public void onClick(View v) {
        // Read before setDefaultAddress rewrites the flags, so it holds the previous default. It
        // is 0 when switching from row 0 to row 3, or -1 if no default was set.
        int defaultPosition = adapter.getDefaultAddressPosition();
        long id = address.getId();
        String name = address.getName();
        String mobile = address.getMobile();

        adapter.setDefaultAddress(position);
        adapter.activity.editAddress(id, name, mobile, areaNames, detail, true, defaultPosition);
    }
}
