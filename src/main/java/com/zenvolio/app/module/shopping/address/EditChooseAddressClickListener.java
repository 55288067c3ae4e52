/*
 * Opens the address edit screen for a row of the address choice list. It passes the same arguments
 * as the manage list's edit button, including the literal 2.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;

import com.zenvolio.app.module.shopping.activity.address.AddressEditActivity;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;

class EditChooseAddressClickListener implements View.OnClickListener {
    final AddressChooseAdapter adapter;
    final String province;
    final String city;
    final String county;
    final AddressListResponse.Address address;
    final String detail;

    EditChooseAddressClickListener(AddressChooseAdapter adapter, String province, String city, String county, AddressListResponse.Address address, String detail) {
        this.adapter = adapter;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.detail = detail;
    }

    public void onClick(View v) {
        // Built at click time from the parts parsed during binding. Any part can be null when the
        // address JSON lacked a key; a missing county, for example, leaves both county and detail
        // null.
        String[] areaNames = new String[]{province, city, county};
        AddressEditActivity.start(adapter.activity, 2,
                address.getId(),
                address.getName(), address.getMobile(), areaNames,
                detail, address.getIsDefault() == 1);
    }
}
