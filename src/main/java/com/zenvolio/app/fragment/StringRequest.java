/*
 * Volley request whose body is returned as a String. parseNetworkResponse decodes the response
 * bytes and deliverResponse passes the text to the listener given at construction.
 */
package com.zenvolio.app.fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

class StringRequest extends Request<String> {
    public StringRequest(final CompanyFragment webFragment, final int method, final String url, final Response.Listener<String> responseListener, final Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.fragment = webFragment;
        this.responseListener = responseListener;
    }

    @Override
    protected void deliverResponse(final String response) {
        responseListener.onResponse(response);
    }

    // Decodes the body with the charset from the response headers, falling back to the platform default.
    @Override
    protected Response<String> parseNetworkResponse(final NetworkResponse networkResponse) {
        String parsed;
        try {
            // Volley's parseCharset returns ISO-8859-1 when the Content-Type names no charset, so
            // the catch only covers a named charset the platform does not support.
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(networkResponse.data);
        }
        // Cache headers are parsed from the response so that Volley can cache it.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    final CompanyFragment fragment;

    private final Response.Listener<String> responseListener;
}
