/*
 * After a failed likers request, it ends the pull-to-refresh spinner and sets the footer back to
 * Idle after 500 ms.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class LikerErrorListener extends MyResponseErrorListener {

    final GoodsLikerActivity activity;

    LikerErrorListener(GoodsLikerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        // The 500 ms delay matches the one LikerResponseListener uses for TheEnd.
        activity.footer.setStateDelayed(FooterState.Idle, 500);
        activity.listView.onRefreshComplete();
    }
}
