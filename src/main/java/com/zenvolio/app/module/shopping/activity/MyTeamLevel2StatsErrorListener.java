/*
 * Error callback for the level-two stats request. Its override only runs the base listener's error
 * handling and leaves the activity's views as they were.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class MyTeamLevel2StatsErrorListener extends MyResponseErrorListener {
    final MyTeamLevel2Activity activity;

    MyTeamLevel2StatsErrorListener(MyTeamLevel2Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        super.onErrorResponse(arg0);
    }
}
