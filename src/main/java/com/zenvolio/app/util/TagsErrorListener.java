/*
 * Error listener for the interest-tag lookup; after the base class error handling, login still
 * completes through finishLogin(true), so a failed lookup does not block it.
 */
package com.zenvolio.app.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class TagsErrorListener extends MyResponseErrorListener {

    final LoginController controller;

    TagsErrorListener(LoginController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        controller.finishLogin(true);
    }
}
