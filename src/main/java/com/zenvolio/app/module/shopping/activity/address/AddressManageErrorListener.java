package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Error handling is left entirely to the parent listener, and the list stays unchanged.
 */
class AddressManageErrorListener extends MyResponseErrorListener {
    final AddressManageActivity activity;

    AddressManageErrorListener(AddressManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final ad error) {
        super.onErrorResponse(error);
    }
}
