/*
 * Error callback for shop-keeper registration. It only hands the Volley error to the base error
 * handling.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ShopKeeperRegisterErrorListener extends MyResponseErrorListener {

    final ShopKeeperRegisterActivity activity;

    ShopKeeperRegisterErrorListener(ShopKeeperRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
