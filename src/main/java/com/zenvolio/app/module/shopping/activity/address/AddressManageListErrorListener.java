/*
 * Error callback for the address-list request on the management screen. After the shared error
 * handling, it stops the list's refresh header.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AddressManageListErrorListener extends MyResponseErrorListener {
    final AddressManageActivity activity;


    AddressManageListErrorListener(AddressManageActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        super.onErrorResponse(error);
        // Without this call, the pull-to-refresh header would stay in its refreshing state after a
        // failed load.
        activity.listView.onRefreshComplete();
    }
}
