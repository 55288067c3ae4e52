/*
 * Handles network replies for the meet list. On page 1 it resets mates and banners, updates the
 * banner header and divider, and starts SaveMeetsCacheTask to overwrite the local cache with that
 * page. Every successful page then merges new items, advances pageNum and refreshes the adapter.
 * The footer state decides whether LoadMoreListener may fetch more, and the empty view appears
 * only when mates, banners and the comment row are all absent. Callers set pageNum before
 * requestMates; MeetRefreshListener sets it to 1.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.MateGetListResponse;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.List;

class MeetListResponseListener extends MyResponseListener<MateGetListResponse> {
    final OutdoorsMeetFragment owner;

    MeetListResponseListener(OutdoorsMeetFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResponse(MateGetListResponse response) {
        this.handleMatesResponse(response);
    }

    public void handleMatesResponse(MateGetListResponse response) {
        super.onResponse(response);
        owner.listView.onRefreshComplete();
        if (response.isSuccess()) {
            List<MateInfo> activityList;
            // A first page replaces the list, so items from an earlier refresh or from the local
            // cache are dropped. Only this page is cached, and the cache task reads owner.banners
            // when it runs, not now.
            if (owner.pageNum == 1) {
                owner.mates.clear();
                activityList = response.getActivityList();
                // The old banner list is emptied in place, then replaced only if the response
                // carries banners. With no banners in the response the emptied list stays, so the
                // cache task deletes the stored banners and saves none.
                if (owner.banners != null) {
                    owner.banners.clear();
                }
                if (response.getBanners() != null) {
                    owner.banners = response.getBanners();
                }
                if (owner.banners != null && owner.banners.size() > 0) {
                    owner.notifyHeader.setBanners(owner.banners);
                    owner.notifyHeader.setBannerVisible(true);
                    // The divider between the banners and the list shows only when this page has
                    // items.
                    if (activityList != null && activityList.size() > 0) {
                        owner.notifyHeader.findViewById(R.id.dividerInterval)
                                .setVisibility(View.VISIBLE);
                    } else {
                        owner.notifyHeader.findViewById(R.id.dividerInterval)
                                .setVisibility(View.GONE);
                    }
                    owner.notifyHeader.startAutoScroll();
                } else {
                    owner.notifyHeader.setBanners(owner.banners);
                    owner.notifyHeader.setBannerVisible(false);
                    owner.notifyHeader.findViewById(R.id.dividerInterval)
                            .setVisibility(View.GONE);
                }
                // 缓存
                BaseUtils.executeAsyncTask(new SaveMeetsCacheTask(this,
                        activityList), new Object[0]);
            }
            // Advances after every successful response, including page 1, so the next requestMates
            // asks for the following page.
            owner.pageNum++;
            // mergeMates skips items whose nonzero id is already listed. This guards against
            // overlap when pages shift between requests.
            if (response.getActivityList() != null) {
                owner.mergeMates(response.getActivityList());
            }
            owner.adapter.setData(owner.mates);
            owner.adapter.notifyDataSetChanged();
            // Three things trigger the empty view: no mates, no banners and a hidden comment row.
            // Anything else detaches and hides it.
            if (owner.mates.size() == 0 && owner.banners.size() == 0 && owner.notifyHeader.getCommentNotifyVisible()
                    == View.GONE) {
                owner.emptyView4.setVisibility(View.VISIBLE);
                owner.showEmptyView(String.format("暂时没有%s",owner.getString(R.string.company_meet_name)));
            } else {
                if (owner.emptyView4 != null) {
                    owner.listView.getRefreshableView().setEmptyView(null);
                    owner.emptyView4.setVisibility(View.GONE);
                }
                owner.emptyView4.setVisibility(View.GONE);
            }

            // A full page of 10 leaves the footer Idle so more can load. For example, 7 items set
            // TheEnd after 500 ms, and LoadMoreListener then stops asking.
            if (response.getActivityList() != null && response
                    .getActivityList().size() >= 10) {
                owner.loadingView.setState(FooterState.Idle);
            } else {
                owner.loadingView.setStateDelayed(FooterState.TheEnd, 500);
            }
        } else {
            // On a failed response the footer goes back to Idle so a later scroll can retry, and
            // the empty view is resolved as in the success branch.
            owner.loadingView.setState(FooterState.Idle);
            if ((owner.mates.size() == 0) && owner
                    .banners.size() == 0 && owner.notifyHeader
                    .getCommentNotifyVisible() == View.GONE) {
                owner.showEmptyView(String.format("暂时没有%s",owner.getString(R.string.company_meet_name)));
                owner.emptyView4.setVisibility(View.VISIBLE);
            } else {
                if (owner.emptyView4 != null) {
                    owner.listView.getRefreshableView().setEmptyView(null);
                    owner.emptyView4.setVisibility(View.GONE);
                }
                owner.emptyView4.setVisibility(View.GONE);
            }
        }
    }
}
