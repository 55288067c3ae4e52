/*
 * Error listener for the silence request; each error goes straight to the handling inherited from
 * MyResponseErrorListener, which is built with the given context.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class SilenceErrorListener extends MyResponseErrorListener {

    final ChatActivity activity;

    SilenceErrorListener(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
