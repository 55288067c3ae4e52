/*
 * Reacts to a failed announcement publish request by running the shared error handling in the base
 * listener and then showing a short failure toast that asks the user to publish again.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleAnnouncementErrorListener extends MyResponseErrorListener {
    final CircleAnnouncementWriteActivity activity;

    CircleAnnouncementErrorListener(CircleAnnouncementWriteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress indicator is not hidden on this path, unlike CircleCreateErrorListener.
        super.onErrorResponse(error);
        Toast.makeText(activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
    }
}
