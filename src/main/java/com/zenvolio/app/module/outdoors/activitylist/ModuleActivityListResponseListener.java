/*
 * Applies the list request's reply to ActivityListFragment2. On page 1 it clears activities,
 * replaces banners, sets up the banner header and starts SaveCacheTask to store that page as the
 * new cache. Each successful page then increments pageNum, merges its items by id and refreshes
 * the adapter. Afterwards it chooses between the empty view and the list, and sets the footer to
 * Idle for a full page or to TheEnd otherwise. A reply that is not a success leaves the data as it
 * was and only updates the footer and empty view.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetGfActListResponse;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.List;

class ModuleActivityListResponseListener extends MyResponseListener {
    final ActivityListFragment2 fragment;

    ModuleActivityListResponseListener(final ActivityListFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Calls super.onResponse first so the base listener sees the reply, then ends the refresh
     * animation on both branches.
     */
    public void handleResponse(final ActivityGetGfActListResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // Page 1 is a fresh load or a pull-to-refresh, so the old list, including anything
            // shown from the cache, is dropped before merging.
            if (fragment.pageNum == 1) {
                fragment.activities.clear();
                final List<ActivityInfo> savingActivities = response.getActivityList();
                if(fragment.banners != null) {
                    fragment.banners.clear();
                }
                // A reply without banners leaves the just-cleared old list in place, which counts
                // as having no banners below.
                if(response.getBanners() != null) {
                    fragment.banners = response.getBanners();
                }
                if (fragment.banners != null && fragment.banners.size() > 0) {
                    fragment.bannerView.setBanners(fragment.banners);
                    fragment.bannerView.setBannerVisible(true);
                    // The divider under the banner is shown only when items follow it.
                    if (savingActivities != null && savingActivities.size() > 0) {
                        fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
                    } else {
                        fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    }
                    fragment.bannerView.startAutoScroll();
                } else {
                    fragment.bannerView.setBanners(fragment.banners);
                    fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    fragment.bannerView.setBannerVisible(false);
                }
                // The task gets this page's items, but it reads fragment.banners itself when it
                // runs in the background.
                fragment.saveTask = new SaveCacheTask(this, savingActivities);
                BaseUtils.executeAsyncTask(fragment.saveTask);
            }
            // Advances on every successful reply, so after page 1 it holds 2 and the next
            // LastItemListener call asks for page 2.
            fragment.pageNum++;
            if (response.getActivityList() != null) {
                fragment.mergeActivities(response.getActivityList());
            }
            fragment.adapter.setActivities(fragment.activities);
            fragment.adapter.notifyDataSetChanged();
            // With no items and no banners, the empty view is shown unless the header's
            // comment-notification bar is visible.
            if (fragment.activities.size() == 0 && fragment.banners.size() == 0) {
                if (fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
                    fragment.emptyView5.setVisibility(View.VISIBLE);
                    fragment.showEmptyView(String.format("暂时没有%s", fragment.getString(R.string.company_event_name)));
                } else {
                    if (fragment.emptyView5 != null) {
                        // setEmptyView(null) detaches the empty view from the ListView, so the
                        // view no longer toggles it when the adapter is empty.
                        fragment.listView.getRefreshableView().setEmptyView(null);
                        fragment.emptyView5.setVisibility(View.GONE);
                    }
                    fragment.emptyView5.setVisibility(View.GONE);
                }
            } else {
                if (fragment.emptyView5 != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView5.setVisibility(View.GONE);
                }
                fragment.emptyView5.setVisibility(View.GONE);
            }
            // A page of 10 or more sets Idle so paging can go on. Fewer items, or a null list, set
            // TheEnd after 500 ms: for example, 7 items end paging.
            if (response.getActivityList() != null && response.getActivityList().size() >= 10) {
                fragment.loadingView.setState(FooterState.Idle);
            } else {
                fragment.loadingView.setStateDelayed(FooterState.TheEnd, 500L);
            }
        } else {
            // On a reply that is not a success, the footer goes straight back to Idle and pageNum
            // and both lists stay unchanged.
            fragment.loadingView.setState(FooterState.Idle);
            if (fragment.activities.size() == 0 && fragment.banners.size() == 0) {
                if (fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
                    fragment.showEmptyView(String.format("暂时没有%s", fragment.getString(R.string.company_event_name)));
                    fragment.emptyView5.setVisibility(View.VISIBLE);
                } else {
                    if (fragment.emptyView5 != null) {
                        fragment.listView.getRefreshableView().setEmptyView(null);
                        fragment.emptyView5.setVisibility(View.GONE);
                    }
                    fragment.emptyView5.setVisibility(View.GONE);
                }
            } else {
                if (fragment.emptyView5 != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView5.setVisibility(View.GONE);
                }
                fragment.emptyView5.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Casts the reply to ActivityGetGfActListResponse, the type that the request from
     * requestActivities returns; any other type would throw ClassCastException.
     */
    @Override
    public void onResponse(Object response) {
        handleResponse((ActivityGetGfActListResponse) response);
    }
}
