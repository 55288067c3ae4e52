/*
 * Volley error listener for the company fragment that drops every error without any action or
 * message.
 */
package com.zenvolio.app.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorIgnoringListener implements Response.ErrorListener {
    ErrorIgnoringListener(final CompanyFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override public void onErrorResponse(final VolleyError volleyError) {

    }

    final CompanyFragment fragment;
}
