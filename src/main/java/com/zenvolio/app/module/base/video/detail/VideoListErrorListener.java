/*
 * Handles a failed list request, for both refresh and load-more, by ending the pull-to-refresh
 * animation and showing a load-failure toast.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class VideoListErrorListener extends MyResponseErrorListener {

    final LiveVideoListFragment fragment;

    VideoListErrorListener(LiveVideoListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        // The footer returns to Idle after 500 ms, so the next time the last row shows, the same
        // pageNo is requested again.
        fragment.loadMoreFooter.setStateDelayed(FooterState.Idle, 500);
        fragment.videoList.onRefreshComplete();
        Toast.makeText(fragment.getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
    }
}
