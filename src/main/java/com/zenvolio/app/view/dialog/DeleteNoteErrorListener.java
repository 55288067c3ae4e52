/*
 * Error listener for the note delete request. Each error is passed unchanged to
 * MyResponseErrorListener, and the share dialog reference is only stored.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteNoteErrorListener extends MyResponseErrorListener {

    final CardShareDialog dialog;

    DeleteNoteErrorListener(CardShareDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
