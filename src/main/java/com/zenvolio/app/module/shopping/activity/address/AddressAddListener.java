/*
 * Success callback for the add-address request. It keeps the values that were submitted. When the
 * response reports success, it shows a saved toast and returns those values, with the server's id,
 * through returnAddressResult.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.address.AddressAddResponse;

class AddressAddListener extends MyResponseListener<AddressAddResponse> {
    final AddressEditBaseActivity activity;
    final String name, phone;
    final String[] area;
    final String detail;

    AddressAddListener(AddressEditBaseActivity activity, Context context,
                       String name, String phone, String[] area, String detail) {
        super(context);
        this.activity = activity;
        this.name = name;
        this.phone = phone;
        this.area = area;
        this.detail = detail;
    }

    @Override
    public void onResponse(final AddressAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            Toast.makeText(activity, "地址已保存", Toast.LENGTH_SHORT).show();
            // ret is parsed with Long.valueOf and unboxed, so "42" gives 42. A null ret gives 0.
            activity.returnAddressResult(response.getRet() == null ? 0L : Long.valueOf(response.getRet()), name, phone, area, detail);
        }
    }
}
