/*
 * Error side of the note delete request; it only runs the base error handling, so the note list
 * and its adapter stay as they were.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class NoteDeleteErrorListener extends MyResponseErrorListener {

    final ServerNotesFragment listController;

    NoteDeleteErrorListener(ServerNotesFragment listController, Context context) {
        super(context);

        this.listController = listController;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
