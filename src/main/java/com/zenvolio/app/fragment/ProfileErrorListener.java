/*
 * Error callback for a ProfileFragment request that leaves all handling to
 * MyResponseErrorListener; unlike RolesProfileErrorListener it neither resets isLoading nor shows
 * the error panel.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ProfileErrorListener extends MyResponseErrorListener {

    final ProfileFragment owner;

    ProfileErrorListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
