/*
 * Applies a successful list response to the fragment. On page 1 it replaces banners and news, and
 * it sets fromServer so a cache read still in progress does not overwrite the list. It then keeps
 * items of type 1 and 2, merges them, and updates the empty view and the footer.
 */
package com.zenvolio.app.module.base.information.list;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.information.InformationListResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

class ListResponseListener extends MyResponseListener {
    final InformationListFragment fragment;

    ListResponseListener(InformationListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleListResponse(InformationListResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            fragment.fromServer = true;
            // Clearing first means the later mergeNews call sees an empty list and takes every
            // filtered item.
            if (fragment.page == 1) {
                if (fragment.newsList != null) fragment.newsList.clear();
                if (fragment.banners != null) fragment.banners.clear();

                List<Information> informations = response.getNews();
                fragment.banners = response.getBanners();
                if (fragment.banners != null && fragment.banners.size() > 0) {
                    fragment.bannerView.setBanners(fragment.banners);
                    fragment.bannerView.setBannerVisible(true);
                    if (informations != null && informations.size() > 0) {
                        fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    } else {
                        fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    }
                    fragment.bannerView.startAutoScroll();
                } else {
                    fragment.bannerView.setBanners(fragment.banners);
                    fragment.bannerView.setBannerVisible(false);
                    fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                }
                // The unfiltered page-1 news is cached. SaveNewsTask copies the banners when it is
                // executed here, on the main thread.
                BaseUtils.executeAsyncTask(new SaveNewsTask(this, informations));
            }

            // Incremented on every success, so the next load-more asks for the following page.
            fragment.page++;

            List<Information> newsFiltered = new ArrayList<Information>();
            if (response.getNews() != null && response.getNews().size() > 0) {
                for (Information information : response.getNews()) {
                    if (information.getType() == 1
                            || information.getType() == 2) {
                        newsFiltered.add(information);
                    }
                }
            }
            fragment.mergeNews(newsFiltered);
            fragment.adapter.setItems(fragment.newsList);
            if (fragment.newsList.size() == 0
                    && (fragment.banners == null || fragment.banners.size() == 0)
                    && fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
                fragment.emptyView2.setVisibility(View.VISIBLE);
                fragment.showEmptyView("敬请期待最新精彩资讯");
            } else {
                if (fragment.emptyView2 != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView2.setVisibility(View.GONE);
                }
            }
            // Uses the raw count before filtering. Example: 10 items of which 3 are dropped still
            // leaves the footer Idle, while 4 items set TheEnd after 500 ms, which then blocks
            // InfoLoadMoreListener.
            if (response.getNews() != null && response.getNews().size() >= 10) {
                fragment.loadingView.setState(FooterState.Idle);
            } else {
                fragment.loadingView.setStateDelayed(FooterState.TheEnd, 500);
            }
        } else {
            // A response that is not a success leaves page, news and banners untouched and only
            // lets loading be tried again.
            fragment.loadingView.setState(FooterState.Idle);
            if (fragment.newsList.size() == 0
                    && (fragment.banners == null || fragment.banners.size() == 0)
                    && fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
                fragment.showEmptyView("敬请期待最新精彩资讯");
                fragment.emptyView2.setVisibility(View.VISIBLE);
            } else {
                if (fragment.emptyView2 != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView2.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleListResponse((InformationListResponse) response);
    }
}
