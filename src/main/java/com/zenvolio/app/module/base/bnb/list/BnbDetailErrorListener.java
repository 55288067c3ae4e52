/*
 * Handles a failed bnb detail request: after the base error handling runs, it closes the host
 * activity's progress dialog, so the screen is not left blocked behind it.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class BnbDetailErrorListener extends MyResponseErrorListener {

    final BnbDetailFragment fragment;

    public BnbDetailErrorListener(BnbDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        fragment.activity.dismissProgressDialog();
    }
}
