package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.FootprintsResponse;
import com.zenvolio.app.view.common.FooterState;

class FootprintsResponseListener extends MyResponseListener<FootprintsResponse> {

    final GoodsFootprintsActivity activity;
    final boolean refresh;

    FootprintsResponseListener(GoodsFootprintsActivity activity, Context context, boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(FootprintsResponse footprintsResponse) {
        super.onResponse(footprintsResponse);
        // The list view or footer is reset before success is checked, so a failed reply still
        // allows the next load.
        if (refresh) {
            activity.listView.onRefreshComplete();
        }
        else {
            activity.footer.setState(FooterState.Idle);
        }
        if(footprintsResponse.isSuccess()) {
            // With refresh (the first page), the goods replace the list. Otherwise they are the
            // next page and go after it. A failed reply changes neither.
            if (refresh) {
                activity.replaceFootprints(footprintsResponse.getGoods_info());
            }
            else {
                activity.appendPage(footprintsResponse.getGoods_info());
            }
        }
    }
}
