/*
 * Error listener for a praise request. After the base listener handles the error, it clears
 * isPraising, matching the reset the success listener does after every reply.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class PraiseErrorListener extends MyResponseErrorListener {
    final OutdoorsDetailActivity activity;

    PraiseErrorListener(OutdoorsDetailActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.isPraising = false;
    }
}
