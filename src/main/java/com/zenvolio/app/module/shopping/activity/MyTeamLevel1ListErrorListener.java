/*
 * On a failed next-page request, runs the base error handling and sets the footer back to Idle.
 * MyTeamLevel1LoadMoreListener can then try again on the next load-more event.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class MyTeamLevel1ListErrorListener extends MyResponseErrorListener {
    final MyTeamLevel1Activity activity;

    MyTeamLevel1ListErrorListener(MyTeamLevel1Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        super.onErrorResponse(arg0);
        activity.footerView.setState(FooterState.Idle);
    }
}
