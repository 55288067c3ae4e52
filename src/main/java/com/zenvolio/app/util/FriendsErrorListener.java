/*
 * Error listener for the friends-list request that only performs the base class error handling; it
 * does not hide progress or continue the login flow.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FriendsErrorListener extends MyResponseErrorListener  {

    final LoginController controller;

    FriendsErrorListener(LoginController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
