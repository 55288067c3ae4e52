/*
 * Error listener for role creation that performs the base class error handling and then reports
 * result 1 with a null list to the callback, if one was given.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

final class RolesCreateErrorListener extends MyResponseErrorListener {

    final RoleLoadCallback callback;

    RolesCreateErrorListener(Context context, RoleLoadCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (callback != null) {
            callback.onRolesResult(1, null);
        }
    }
}
