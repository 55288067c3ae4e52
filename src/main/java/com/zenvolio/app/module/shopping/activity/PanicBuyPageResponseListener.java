/*
 * Applies a flash-sale page reply to PanicBuyActivity. A refresh ends the pull-to-refresh,
 * replaces the items and sets the next page to 2. A next-page load increments page and appends
 * only the items the adapter does not already hold. In both cases the list is redrawn and the
 * footer state is updated.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.shop.PanicBuyingResponse;
import com.zenvolio.app.network.restful.api.request.shop.PanicBuyingResponse.SecKillGoodsBean;
import com.zenvolio.app.view.common.FooterState;

class PanicBuyPageResponseListener extends MyResponseListener<PanicBuyingResponse> {

    private final PanicBuyActivity activity;
    private final boolean isRefresh;

    PanicBuyPageResponseListener(PanicBuyActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    public void handleResponse(PanicBuyingResponse panicBuyingResponse) {
        super.onResponse(panicBuyingResponse);
        // A failed reply, or one with no goods list, skips all list changes and only resets the
        // activity's loading state.
        if (!panicBuyingResponse.isSuccess() || panicBuyingResponse.getSecKillGoods() == null) {
            this.activity.setLoadingState(this.isRefresh);
            return;
        }
        if (this.isRefresh) {
            this.activity.listView.onRefreshComplete();
            this.activity.page = 2;
            this.activity.adapter.setItems(panicBuyingResponse.getSecKillGoods());
        } else {
            this.activity.page++;
            for (SecKillGoodsBean secKillGoodsBean : panicBuyingResponse.getSecKillGoods()) {
                if (!this.activity.adapter.containsItem(secKillGoodsBean)) {
                    this.activity.adapter.addItem(secKillGoodsBean);
                }
            }
        }
        this.activity.adapter.notifyDataSetChanged();
        // Fewer than 20 goods marks TheEnd, while 20 or more keeps the footer Idle so
        // PanicBuyLastItemListener can ask for more; for example, a reply of 12 items ends paging.
        this.activity.footerLoader.setState(panicBuyingResponse.getSecKillGoods().size() < 20 ? FooterState.TheEnd : FooterState.Idle);
    }

    public void onResponse(PanicBuyingResponse obj) {
        handleResponse((PanicBuyingResponse) obj);
    }
}
