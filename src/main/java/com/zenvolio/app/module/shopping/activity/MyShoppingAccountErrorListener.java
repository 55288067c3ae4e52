/*
 * Error callback for the shopping account request. Its override only runs the base listener's
 * error handling and adds no step of its own.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class MyShoppingAccountErrorListener extends MyResponseErrorListener {

    final MyShoppingAccountActivity activity;

    MyShoppingAccountErrorListener(MyShoppingAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        super.onErrorResponse(arg0);
    }
}
