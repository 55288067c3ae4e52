/*
 * Tracks scrolling of the goods grid for two purposes: showing the floating sort bar once the list
 * has scrolled past the adapter's sort header, and loading the next page near the end. Load-more
 * is not requested directly. It sets loading and posts a delayed message to the fragment's
 * handler, whose handling calls loadGoods when a tab is selected.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomePageFragment fragment;

    HomeScrollListener(HomePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int[] first = this.fragment.layoutManager.findFirstVisibleItemPositions((int[])null);
        int last = this.fragment.findMaxSpanPosition();
        // min starts at the largest last-visible position and is lowered to the smallest
        // first-visible position over both columns; with first positions 4 and 5 and last 9, min
        // ends at 4.
        int min = last;
        int[] positions = first;
        int length = first.length;

        for(int index = 0; index < length; ++index) {
            int aFirst = positions[index];
            min = Math.min(min, aFirst);
        }

        // 滚动到排序栏之后显示悬浮的排序栏
        if(min<fragment.adapter.getLastEventIndex()||fragment.adapter.getLastEventIndex() < 0){
            fragment.itemRootView.setVisibility(View.GONE);
        }else{
            fragment.itemRootView.setVisibility(View.VISIBLE);
        }
        // Load-more needs all of these: scrolling down, the last item visible, the footer shown,
        // a sort header present, and no pending load.
        if(dy>0 && last == fragment.adapter.getItemCount()-1 && fragment.adapter.isFooterVisible()
                && fragment.adapter.getLastEventIndex()>=0 && !fragment.loading){
            fragment.loading = true;
            fragment.adapter.setNoMore(false);
            this.fragment.handler.sendEmptyMessageDelayed(1, 200L);
        }
    }
}
