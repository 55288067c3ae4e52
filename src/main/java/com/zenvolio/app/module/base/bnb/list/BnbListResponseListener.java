/*
 * Applies a list reply, failed or successful, to the owning fragment's shared state: item list,
 * banners, page counter, empty view and loading footer. A failure leaves the data and the page
 * counter untouched and only updates the views. A success marks the data as loaded, so the pending
 * local-cache load task will not overwrite it. On page 1 a success replaces both lists and starts
 * caching, and every success advances the page by one.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zenvolio.app.module.base.bnb.bean.BnbListBean;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.bnb.BnbListResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.List;

class BnbListResponseListener extends MyResponseListener<BnbListResponse> {
    BnbListResponseListener(BnbListFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    final BnbListFragment owner;

    public void handleResponse(BnbListResponse response) {
        // Calls the base class's onResponse, not this class's override, which would loop straight
        // back into handleResponse.
        super.onResponse(response);
        owner.listView.onRefreshComplete();
        if (!response.isSuccess()) {
            owner.loadingView.setState(FooterState.Idle);
            if (owner.bnbList.size() == 0 && (owner.banners == null || owner.banners.size() == 0) && owner.bannerView.getCommentNotifyVisible() == View.GONE) {
                owner.showEmptyView("民宿列表为空");
                owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                if (owner.emptyView != null) {
                    ((ListView) owner.listView.getRefreshableView()).setEmptyView(null);
                    owner.emptyView.setVisibility(View.GONE);
                }
            }
            // Returns before page and dataLoaded change, so page keeps its value for the next
            // request.
            return;
        }
        owner.dataLoaded = true;
        if (owner.page == 1) {
            owner.listView.setVisibility(View.VISIBLE);
            if (owner.bnbList != null) {
                owner.bnbList.clear();
            }
            if (owner.banners != null) {
                // Empties the previous list object before the reference is replaced below, which
                // also empties it for anything else still holding that object.
                owner.banners.clear();
            }
            List<BnbListBean> bnbs = response.getBnbs();
            owner.banners = response.getBanners();

            if (owner.banners != null
                    && owner.banners.size() > 0) {
                owner.bannerView.setBanners(owner.banners);
                owner.bannerView.setBannerVisible(true);
                if (bnbs != null && bnbs.size() > 0) {
                    owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                } else {
                    owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                }
                owner.bannerView.startAutoScroll();
            } else {
                // Even with no banners, the view is handed the reply's value, which may be null or
                // empty, and is then hidden.
                owner.bannerView.setBanners(owner.banners);
                owner.bannerView.setBannerVisible(false);
                owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
            }
            // Only page 1 is cached. The save task copies owner.banners when it is executed, so it
            // stores the banners assigned just above.
            BaseUtils.executeAsyncTask(new BnbListSaveTask(this, bnbs));
        }
        owner.page++;
        owner.addBeans(response.getBnbs());
        owner. adapter.setItems(owner.bnbList);

        if (owner.bnbList.size() == 0 && (owner.banners == null || owner.banners.size() == 0) && owner. bannerView.getCommentNotifyVisible() == View.GONE) {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.showEmptyView("民宿列表为空");
        } else {
            if (owner.emptyView != null) {
                ((ListView) owner.listView.getRefreshableView()).setEmptyView(null);
                owner. emptyView.setVisibility(View.GONE);
            }
        }

        // Ten or more items means another page may exist, so the footer stays idle for loading
        // more. A reply of 7 items, or no list at all, sets the footer to the end after 500 ms.
        if (response.getBnbs() != null && response.getBnbs().size() >= 10) {
            owner.loadingView.setState(FooterState.Idle);
        } else {
            owner.loadingView.setStateDelayed(FooterState.TheEnd, 500);
        }
    }

    @Override
    public void onResponse(BnbListResponse response) {
        this.handleResponse(response);
    }
}
