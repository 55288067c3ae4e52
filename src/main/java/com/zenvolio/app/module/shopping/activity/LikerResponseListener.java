/*
 * Merges a page of goods likers into GoodsLikerActivity's list, keeping track of the next page
 * number and the footer state.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.GoodsLikerResponse;
import com.zenvolio.app.view.common.FooterState;

class LikerResponseListener extends MyResponseListener<GoodsLikerResponse> {

    final GoodsLikerActivity activity;
    final boolean refresh;

    LikerResponseListener(GoodsLikerActivity activity, Context context, boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(GoodsLikerResponse headerResponse) {
        super.onResponse(headerResponse);
        if (headerResponse.isSuccess()) {

            // A refresh has loaded page 1, so the next page is 2; each later page adds one, e.g.
            // after pages 1 and 2 pageNum is 3.
            if (!refresh) {
                activity.pageNum++;
            } else {
                activity.pageNum = 2;
            }

            if (refresh) {
                activity.likers.clear();
            }
            if (headerResponse.getPraiseInfos() != null) {
                activity.likers.addAll(headerResponse.getPraiseInfos());
                // Ten or more entries count as a full page that may have more after it; 7 entries,
                // say, set TheEnd after 500 ms.
                if (headerResponse.getPraiseInfos().size() >= 10)
                    activity.footer.setState(FooterState.Idle);
                else
                    activity.footer.setStateDelayed(FooterState.TheEnd, 500);

                // Only an empty first page asks for the empty view; an empty later page just ends
                // the list.
                if (refresh && headerResponse.getPraiseInfos().size() == 0) {
                    activity.ensureEmptyView();
                }
            } else {
                activity.footer.setStateDelayed(FooterState.TheEnd, 500);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // A failed reply leaves the list and pageNum unchanged and sets the footer to Idle.
            activity.footer.setState(FooterState.Idle);
        }
        // The spinner is stopped in every case.
        activity.listView.onRefreshComplete();
    }
}
