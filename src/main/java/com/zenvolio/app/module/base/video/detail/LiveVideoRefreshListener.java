/*
 * Pull-to-refresh handler that reloads page 1 with showLoading false; VideoListListener then
 * replaces the list and ends the refresh.
 */
package com.zenvolio.app.module.base.video.detail;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveVideoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final LiveVideoListFragment fragment;

    LiveVideoRefreshListener(LiveVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadVideos(false, false);
    }
}
