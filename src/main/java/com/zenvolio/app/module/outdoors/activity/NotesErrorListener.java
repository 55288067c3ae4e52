/*
 * On a network error, runs the shared error handling, dismisses the progress display, and reports
 * the failure through the activity's onSaveFailed.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class NotesErrorListener extends MyResponseErrorListener {
    final NotesWriteActivity activity;
    NotesErrorListener(NotesWriteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.dismissProgress();
        activity.onSaveFailed();
    }
}
