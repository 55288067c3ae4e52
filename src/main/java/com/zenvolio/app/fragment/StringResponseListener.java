/*
 * Volley string listener for the company fragment. onResponse forwards to onStringResponse, which
 * does nothing with the text.
 */
package com.zenvolio.app.fragment;

import com.android.volley.Response;

class StringResponseListener implements Response.Listener<String> {
    StringResponseListener(final CompanyFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override public void onResponse(final String response) {
        onStringResponse(response);
    }

    public void onStringResponse(final String response) {
    }

    final CompanyFragment fragment;
}
