/*
 * Response callback for a set-default request on the management screen. The adapter's tick is
 * already set before the reply arrives, so this listener only acts when the server reports
 * failure.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.address.AddressAddResponse;

/**
 * A successful response leaves the adapter's selection as it is. Only a failed response calls
 * setDefaultAddress.
 */
class AddressSetDefaultListener extends MyResponseListener<AddressAddResponse> {
    final AddressManageActivity activity;
    final int position;

    AddressSetDefaultListener(AddressManageActivity activity, Context context
            , int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(final AddressAddResponse response) {
        super.onResponse(response);
        // A reply that arrives but reports failure is undone in the same way as a network error in
        // AddressSetDefaultErrorListener.
        if (!response.isSuccess()) {
            //移除刚刚的勾选
            activity.adapter.setDefaultAddress(position);
        }
    }
}
