/*
 * Error callback for the save request of CircleInfoEditActivity. It defers entirely to
 * MyResponseErrorListener, adds no screen-specific reaction and leaves the activity reference
 * unused.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleInfoEditSaveErrorListener extends MyResponseErrorListener {
    final CircleInfoEditActivity activity;

    CircleInfoEditSaveErrorListener(CircleInfoEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
