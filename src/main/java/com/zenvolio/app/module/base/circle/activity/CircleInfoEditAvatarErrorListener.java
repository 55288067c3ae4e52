/*
 * Error callback for the avatar update request of CircleInfoEditActivity. It adds nothing to the
 * base MyResponseErrorListener handling, and the stored activity is not read here.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleInfoEditAvatarErrorListener extends MyResponseErrorListener {
    final CircleInfoEditActivity activity;

    CircleInfoEditAvatarErrorListener(CircleInfoEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
