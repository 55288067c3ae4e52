/*
 * Error callback for a set-default request on the address management screen. After the shared
 * error handling, it asks the adapter to undo the row's new default tick.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Any request error also calls setDefaultAddress with the captured position, matching the
 * failed-response case.
 */
class AddressSetDefaultErrorListener extends MyResponseErrorListener {
    final AddressManageActivity activity;
    /**
     * Row index captured when the request was built. It must still point to the same row when the
     * error arrives.
     */
    final int position;

    AddressSetDefaultErrorListener(AddressManageActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        super.onErrorResponse(error);
        //移除刚刚的勾选
        activity.adapter.setDefaultAddress(position);
    }
}
