/*
 * Opens the address edit screen prefilled from one managed address row: its id, name, phone,
 * parsed province, city and county, detail text, and whether it is the default.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;

import com.zenvolio.app.module.shopping.activity.address.AddressEditActivity;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;

class EditAddressClickListener implements View.OnClickListener {
    final AddressManageAdapter adapter;
    final AddressListResponse.Address address;
    final String[] areaNames;
    final String detail;

    EditAddressClickListener(AddressManageAdapter adapter, AddressListResponse.Address address, String[] areaNames, String detail) {
        this.adapter = adapter;
        this.address = address;
        this.areaNames = areaNames;
        this.detail = detail;
    }

    public void onClick(View v) {
        // The literal 2 is the same value that EditChooseAddressClickListener passes. areaNames
        // may contain nulls if the address JSON failed to parse.
        AddressEditActivity.start(adapter.activity, 2, address.getId(),
                address.getName(), address.getMobile(), areaNames, detail, address.getIsDefault() == 1);
    }
}
