/*
 * Error callback for the add-address request sent by submitAddNewAddress. It passes the Volley
 * error to the inherited MyResponseErrorListener handling and does nothing else, so the form stays
 * open for another attempt.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AddressAddErrorListener extends MyResponseErrorListener {

    final AddressEditBaseActivity activity;

    AddressAddErrorListener(AddressEditBaseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        super.onErrorResponse(error);
    }
}
