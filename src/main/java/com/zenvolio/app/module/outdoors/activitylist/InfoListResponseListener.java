/*
 * Handles a page of the info list. On page 1 it replaces the banners and header and saves the page
 * in the background through SaveActivitiesTask. Every success advances pageNum, merges the items
 * and refreshes the adapter, and a page size of ten decides whether the footer allows more loads.
 * The empty view is shown whenever activities, banners and the notify header are all absent.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetGfActListResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.List;

class InfoListResponseListener extends MyResponseListener {
    final InfoListFragment fragment;

    InfoListResponseListener(InfoListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * super.onResponse runs before the fragment is touched, and the refresh spinner is stopped
     * whatever the outcome.
     */
    public void handleResponse(ActivityGetGfActListResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // Page 1 is a fresh load: the old items and banners are dropped before the response is
            // merged.
            if (fragment.pageNum == 1) {
                fragment.activities.clear();
                List<ActivityInfo> its = response.getActivityList();
                // Banners are cleared in place and replaced only when the response carries some.
                // Otherwise the field keeps the now empty list.
                if(fragment.banners!=null)
                    fragment.banners.clear();
                if(response.getBanners()!=null){
                    fragment.banners=response.getBanners();
                }
                if (fragment.banners != null && fragment.banners.size() > 0) {
                    fragment.headerView.setBanners(fragment.banners);
                    fragment.headerView.setBannerVisible(true);
                    // The divider between banners and list shows only when both banners and
                    // activities are present.
                    if(its!=null&&its.size()>0){
                        fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
                    }else{
                        fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    }

                    fragment.headerView.startAutoScroll();
                } else {
                    fragment.headerView.setBanners(fragment.banners);
                    fragment.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    fragment.headerView.setBannerVisible(false);
                }
                // Saves the raw page-1 list, which may be null. The task reads fragment.banners
                // when it runs, not now.
                fragment.loadTask = new SaveActivitiesTask(this,its);
                BaseUtils.executeAsyncTask(fragment.loadTask, new Object[0]);
            }

            // Advanced after every success, so the next load-more asks for the following page. A
            // failed response leaves it unchanged and the same page is retried.
            fragment.pageNum++;

            if (response.getActivityList() != null) {
                fragment.mergeActivities(response.getActivityList());
            }
            // The adapter shares the fragment's list, so later merges only need
            // notifyDataSetChanged.
            fragment.adapter.setActivities(fragment.activities);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.activities.size() == 0&&fragment.banners.size()==0&&fragment.headerView.getCommentNotifyVisible()==View.GONE) {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.showEmptyView(String.format("暂时没有%s",fragment.getString(R.string.company_event_name)));

            } else {
                if(fragment.emptyLayout!=null){
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyLayout.setVisibility(View.GONE);
                }
                fragment.emptyLayout.setVisibility(View.GONE);
            }
            // A full page of 10 or more leaves the footer Idle for another load. Fewer items mean
            // the end, e.g. 7 sets TheEnd after 500, which then blocks OutdoorsLoadMoreListener.
            if (response.getActivityList() != null && response.getActivityList().size() >= 10) {
                fragment.loadingView.setState(FooterState.Idle);
            } else {
                fragment.loadingView.setStateDelayed(FooterState.TheEnd, 500);
            }
        } else {
            // On an unsuccessful response the footer returns to Idle so a later scroll can retry.
            fragment.loadingView.setState(FooterState.Idle);
            if (fragment.activities.size() == 0&&fragment.banners.size()==0&&fragment.headerView.getCommentNotifyVisible()==View.GONE) {
                fragment.showEmptyView(String.format("暂时没有%s",fragment.getString(R.string.company_event_name)));
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                if(fragment.emptyLayout!=null){
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyLayout.setVisibility(View.GONE);
                }
                fragment.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Casts the response, so any other response type throws ClassCastException.
     */
    @Override
    public void onResponse(Object response) {
        handleResponse((ActivityGetGfActListResponse) response);
    }
}
