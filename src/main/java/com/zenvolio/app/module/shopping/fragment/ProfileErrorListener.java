/*
 * Error callback for profile requests of a ProfileFragment. It stores the fragment but only
 * delegates to MyResponseErrorListener's handling, without changing any view.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ProfileErrorListener extends MyResponseErrorListener {

    final ProfileFragment fragment;

    ProfileErrorListener(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
