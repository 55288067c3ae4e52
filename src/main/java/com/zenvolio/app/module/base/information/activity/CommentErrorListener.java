/*
 * Handles a failed add-comment request by passing the Volley error to the base listener, which was
 * built with the given context; no activity state changes.
 */
package com.zenvolio.app.module.base.information.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CommentErrorListener extends MyResponseErrorListener {

    final InformationDetailActivity activity;

    CommentErrorListener(InformationDetailActivity activity, Context
            context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
