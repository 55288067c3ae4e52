/*
 * Applies a list response to the fragment. A refresh replaces the shared videos and resets paging,
 * while a load-more appends new items and advances pageNo. In both cases the size of the received
 * page decides whether the footer allows more loads.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;
import android.widget.Toast;

import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.livevideo.VideoListResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

class VideoListListener extends MyResponseListener<VideoListResponse> {

    final boolean append;
    final LiveVideoListFragment outer;

    VideoListListener(LiveVideoListFragment outer, Context context, boolean append) {
        super(context);
        this.outer = outer;
        this.append = append;
    }

    @Override
    public void onResponse(VideoListResponse response) {
        super.onResponse(response);
        // Called before the body is checked, so the refresh animation stops even for an empty
        // response.
        outer.videoList.onRefreshComplete();
        if (response != null && response.getVideos() != null) {
            if (append) {
                List<Video> videos = response.getVideos();
                for (Video video : videos) {
                    // Videos already in the list, compared by equals, are skipped, e.g. an item
                    // that moved from page 1 to page 2.
                    if (!outer.videos.contains(video)) {
                        outer.videos.add(video);
                    }
                }
                outer.pageNo++;
                // pageSize is the received count, not the count added: 10 items with 2 duplicates
                // add 8 but still leave the footer Idle.
                outer.pageSize = videos.size();
            } else {
                outer.videos.clear();
                outer.videos.addAll(response.getVideos());
                outer.pageSize = outer.videos.size();
                // Page 1 was just loaded, so the next load-more asks for page 2.
                outer.pageNo = 2;
                outer.videoAdapter.setVideos(outer.videos);
                outer.videoList.getRefreshableView().setSelection(1);
            }
            // A page of fewer than 10 items ends loading: 7 items give TheEnd and 10 give Idle,
            // after which an empty next page gives TheEnd.
            if (outer.pageSize < 10) {
                outer.loadMoreFooter.setState(FooterState.TheEnd);
            } else {
                outer.loadMoreFooter.setState(FooterState.Idle);
            }
            outer.videoAdapter.notifyDataSetChanged();
            outer.updateEmptyView();
        } else {
            // A null response or null list keeps the current items and lets load-more try again.
            outer.loadMoreFooter.setState(FooterState.Idle);
            Toast.makeText(outer.getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
