/*
 * Error callback for LeftMenuFragment requests that passes the showToast choice to
 * MyResponseErrorListener and hands each error straight to it, adding no handling of its own.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class MenuErrorListener extends MyResponseErrorListener {

    final LeftMenuFragment owner;

    MenuErrorListener(LeftMenuFragment owner, Context context, boolean showToast) {
        super(context, showToast);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
