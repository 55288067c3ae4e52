/*
 * Applies a recommendation-list reply to RecommendWordsActivity. On success it advances
 * pageNumber, replaces or appends recommendations and sets the footer from the page size. A
 * refresh also reloads the banner images: it attaches the pager adapter the first time, then sets
 * up the dot indicators and auto-scroll. A failed reply only returns the footer to Idle, and in
 * every case the pull-to-refresh ends.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.RecommendWordsResponse;
import com.zenvolio.app.view.common.FooterState;

class RecommendWordsResponseListener extends MyResponseListener<RecommendWordsResponse> {

    private final RecommendWordsActivity activity;
    private final boolean isRefresh;

    RecommendWordsResponseListener(RecommendWordsActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    public void handleResponse(RecommendWordsResponse recommendWordsResponse) {
        super.onResponse(recommendWordsResponse);
        if (recommendWordsResponse.isSuccess()) {
            if (this.isRefresh) {
                // After a refresh the next load asks for page 2, since page 1 was just received.
                this.activity.pageNumber = 2;
            } else {
                this.activity.pageNumber++;
            }
            if (this.isRefresh) {
                this.activity.recommends.clear();
            }
            if (recommendWordsResponse.getRecommends() != null) {
                this.activity.recommends.addAll(recommendWordsResponse.getRecommends());
                // A page of 20 or more means more may follow. A shorter page, or no list at all,
                // marks the end after a 500 ms delay.
                if (recommendWordsResponse.getRecommends().size() >= 20) {
                    this.activity.footerLoader.setState(FooterState.Idle);
                } else {
                    this.activity.footerLoader.setStateDelayed(FooterState.TheEnd, 500L);
                }
            } else {
                this.activity.footerLoader.setStateDelayed(FooterState.TheEnd, 500L);
            }
            this.activity.adapter.notifyDataSetChanged();
            if (this.isRefresh) {
                this.activity.titles.clear();
                this.activity.titles.addAll(recommendWordsResponse.getImages());
                if (this.activity.viewPager.getAdapter() == null) {
                    this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
                    // start near the middle of the virtual page range, on a page aligned to the first image
                    int i = this.activity.titles.size() * 1000;
                    // For example, 3 images give 3000, which is kept. 7 images give 7000, which is
                    // capped to 5000 minus 5000 mod 7, that is 4998, a multiple of 7. An empty
                    // list gives 0, so the modulo is never reached.
                    if (i > 5000) {
                        i = 5000 - (5000 % this.activity.titles.size());
                    }
                    this.activity.viewPager.setCurrentItem(i);
                } else {
                    this.activity.pagerAdapter.notifyDataSetChanged();
                }
                // A single image gets no indicators and no auto-scroll, and the pager adapter then
                // reports exactly one page.
                if (this.activity.titles.size() == 1) {
                    this.activity.clearPointers();
                    this.activity.stopAutoScroll();
                } else {
                    this.activity.addPointers(this.activity.titles.size());
                    if (this.activity.titles.size() > 0) {
                        // Uses the position remembered from earlier paging, so the highlighted dot
                        // matches the page already on screen.
                        this.activity.selectPointer(this.activity.currentPosition % this.activity.titles.size());
                    }
                    this.activity.startAutoScroll();
                }
            }
        } else {
            this.activity.footerLoader.setState(FooterState.Idle);
        }
        this.activity.listView.onRefreshComplete();
    }

    public void onResponse(RecommendWordsResponse obj) {
        handleResponse((RecommendWordsResponse) obj);
    }
}
