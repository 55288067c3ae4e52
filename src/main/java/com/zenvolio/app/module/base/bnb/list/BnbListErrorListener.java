/*
 * Handles a failed list request: the base listener deals with the error first, then the
 * pull-to-refresh ends and the footer returns to idle after 500 ms.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class BnbListErrorListener extends MyResponseErrorListener {

    BnbListErrorListener(BnbListFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    final BnbListFragment owner;

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        owner.listView.onRefreshComplete();
        owner.loadingView.setStateDelayed(FooterState.Idle, 500);
        // The empty view appears only when there are no items and no banners, with null banners
        // counting as none, and the banner view's comment notice is hidden.
        if (owner.bnbList.size() == 0 && (owner.banners == null || owner.banners.size() == 0) && owner.bannerView.getCommentNotifyVisible() == View.GONE) {
            owner.showEmptyView("民宿列表为空");
            owner.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
