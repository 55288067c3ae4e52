/*
 * Volley error listener for the card delete request. It only defers to MyResponseErrorListener's
 * handling and keeps a reference to the share dialog.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteCardErrorListener extends MyResponseErrorListener {

    final CardShareDialog dialog;

    DeleteCardErrorListener(CardShareDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
