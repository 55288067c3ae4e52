package com.zenvolio.app.network.restful.api;

import com.android.volley.VolleyError;

/**
 * A transport error with the HTTP status it came with.
 */
public class ResponseError extends VolleyError {

    public ResponseError(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }

    /**
     * The HTTP status code, or 0 when no answer came (no connection, timeout).
     */
    public int getStatus() {
        return networkResponse == null ? 0 : networkResponse.statusCode;
    }

}
