package com.zenvolio.app.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorIgnoringListener implements Response.ErrorListener {
    ErrorIgnoringListener(final WebFragment webFragment) {
        this.fragment = webFragment;
    }

    /**
     * Errors are swallowed: nothing is shown, logged or retried.
     */
    @Override public void onErrorResponse(final VolleyError volleyError) {

    }

    final WebFragment fragment;
}
