/*
 * Applies a page of notes from the server to the note list fragment, and the fragment's pageNum
 * decides the path. On page 1 the notes and banners are replaced, the header's banner strip and
 * divider are configured, and the page is handed to NoteCacheSaveTask for caching. Every
 * successful page then advances pageNum and merges its notes into the fragment's list. Footer and
 * empty view are updated on both success and failure.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNoteListAppResponse;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.List;

class NoteListResponseListener extends MyResponseListener {
    final  OutdoorsNoteListFragment fragment;

    NoteListResponseListener(OutdoorsNoteListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleResponse(ActivityNoteListAppResponse response) {
        super.onResponse(response);
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            // Marks server data as arrived; NoteLoadTask checks this flag before letting its
            // cached notes and banners replace the fragment's.
            fragment.pendingRefresh = true;
            if (fragment.pageNum == 1) {
                fragment.notes.clear();
                if (fragment.banners != null) {
                    fragment.banners.clear();
                }
                List<NoteInfo> notes = response.getNotes();
                fragment.banners = response.getBanners();
                if (fragment.banners == null || fragment.banners.size() <= 0) {
                    // Banners are still handed to the header when null or empty, before the strip
                    // is hidden.
                    fragment.header.setBanners(fragment.banners);
                    fragment.header.setBannerVisible(false);
                    fragment.header.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                } else {
                    fragment.header.setBanners(fragment.banners);
                    fragment.header.setBannerVisible(true);
                    // The divider shows only when both banners and notes are present; for example,
                    // 3 banners with 0 notes hides it.
                    if (notes == null || notes.size() <= 0) {
                        fragment.header.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
                    } else {
                        fragment.header.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
                    }
                    fragment.header.startAutoScroll();
                }
                // Caches page 1's notes before they are merged; the save task reads the fragment's
                // banners when it runs.
                BaseUtils.executeAsyncTask(new NoteCacheSaveTask(this, notes), new Object[0]);
            }
            // Advances only on success; a failed reply leaves pageNum unchanged.
            fragment.pageNum++;
            fragment.mergeNotes(response.getNotes());
            fragment.adapter.setNotes(fragment.notes);
            // Content counts as present if there are notes, banners or a visible comment-notify
            // row; any one of them hides the empty view.
            if (fragment.notes.size() != 0 || (fragment.banners != null && fragment.banners.size() != 0) || fragment.header.getCommentNotifyVisible() != View.GONE) {
                if (fragment.emptyView3 != null) {
                    fragment.listView.getRefreshableView().setEmptyView(null);
                    fragment.emptyView3.setVisibility(View.GONE);
                }
                fragment.emptyView3.setVisibility(View.GONE);
            } else {
                fragment.emptyView3.setVisibility(View.VISIBLE);
                fragment.showEmptyView(String.format("敬请期待最新精彩%s", new Object[]{fragment.getString(R.string.company_note_name)}));
            }
            // A page with fewer than 10 notes, or none, is treated as the last. For example, 7
            // notes sets the footer to TheEnd after 500 ms, while 10 leaves it Idle for further
            // loads.
            if (response.getNotes() == null || response.getNotes().size() < 10) {
                fragment.loadingView.setStateDelayed(FooterState.TheEnd, 500);
                return;
            } else {
                fragment.loadingView.setState(FooterState.Idle);
                return;
            }
        }
        // On failure the lists and pageNum are untouched, and the footer leaves Loading so a later
        // load-more is not blocked.
        fragment.loadingView.setState(FooterState.Idle);
        if (fragment.notes.size() != 0 || (fragment.banners != null && fragment.banners.size() != 0) || fragment.header.getCommentNotifyVisible() != View.GONE) {
            if (fragment.emptyView3 != null) {
                fragment.listView.getRefreshableView().setEmptyView(null);
                fragment.emptyView3.setVisibility(View.GONE);
            }
            fragment.emptyView3.setVisibility(View.GONE);
            return;
        }
        fragment.showEmptyView(String.format("敬请期待最新精彩%s", new Object[]{fragment.getString(R.string.company_note_name)}));
        fragment.emptyView3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ActivityNoteListAppResponse) response);
    }
}
