package com.zenvolio.app.network.restful.api;

import android.content.Context;

import com.android.volley.VolleyError;

/**
 * MyResponseErrorListener that hands its subclasses the error as a ResponseError, with its status.
 */
public class ResponseErrorListener extends MyResponseErrorListener {

    public ResponseErrorListener(Context context) {
        super(context);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onErrorResponse(error instanceof ResponseError ? (ResponseError) error : new ResponseError(error));
    }

    /**
     * Hides the progress, and tells the user when the network is down.
     */
    public void onErrorResponse(ResponseError error) {
        super.onErrorResponse((VolleyError) error);
    }

}
