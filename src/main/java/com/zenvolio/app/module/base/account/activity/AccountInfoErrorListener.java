/*
 * Volley error callback tied to an account info activity. onErrorResponse passes each error
 * straight to the inherited MyResponseErrorListener handling, which is built from the given
 * context.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AccountInfoErrorListener extends MyResponseErrorListener {

    final AccountInfoActivity activity;

    AccountInfoErrorListener(AccountInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
