/*
 * Error callback for the role-creation request sent by CreateRoleActivity: it passes the failure
 * to the base error listener and adds no handling of its own.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CreateRoleErrorListener extends MyResponseErrorListener {

    final CreateRoleActivity activity;

    CreateRoleErrorListener(CreateRoleActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
