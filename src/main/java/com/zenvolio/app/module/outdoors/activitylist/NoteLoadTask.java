/*
 * Loads the cached notes and banners for the current user role and module from the local database
 * in the background, then shows them on the main thread. pendingRefresh is cleared when loading
 * starts. If a server reply sets it again before showNotes runs, the server's notes and banners
 * are kept and only the view state is refreshed.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

class NoteLoadTask extends AsyncTask {
    final OutdoorsNoteListFragment fragment;
    /** The stored banners; they replace the fragment's in showNotes unless the server's came first. */
    private List<ArticleBanner> cachedBanners;

    NoteLoadTask(OutdoorsNoteListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    protected List<NoteInfo> loadNotes(Object... params) {
        fragment.pendingRefresh = false;
        List<NoteInfo> notes = new ArrayList<>();
        List<LocalArticle> articles = LocalArticleHandler.getArticles(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.article.getModuleId());
        if (articles != null) {
            for (LocalArticle article : articles) {
                // Each cached article's content is JSON for one NoteInfo; a null result from the
                // database yields an empty list.
                notes.add(JsonUtils.gson.fromJson(article.getContent(), NoteInfo.class));
            }
        }
        cachedBanners = ArticleBannerHandler.getArticleBanners(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.article.getModuleId());
        return notes;
    }

    protected void showNotes(List<NoteInfo> notes) {
        if (!fragment.pendingRefresh) {
            fragment.banners = cachedBanners;
        }
        // Without banners only the divider is hidden; the banner strip's visibility is left as it
        // was.
        if (fragment.banners == null || fragment.banners.size() <= 0) {
            fragment.header.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        } else {
            fragment.header.setBanners(fragment.banners);
            fragment.header.setBannerVisible(true);
            fragment.header.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            fragment.header.startAutoScroll();
        }
        // The stored notes replace the list unless the server's came first (pendingRefresh) or
        // none were stored: on a fresh install the read finds nothing, and may end after the answer.
        if (!(notes == null || notes.isEmpty() || fragment.pendingRefresh)) {
            fragment.notes.clear();
            fragment.notes.addAll(notes);
        }
        fragment.adapter.setNotes(fragment.notes);
        // With no notes the divider is hidden, even if banners were shown above it.
        if (fragment.notes.size() == 0) {
            fragment.header.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // The empty view is shown only when there are no notes, the banner list is non-null but
        // empty, and the comment-notify row is hidden; null banners also keep it hidden. When
        // content is shown, the footer moves to TheEnd after 500 ms.
        if (fragment.notes.size() != 0 || fragment.banners == null || (fragment.banners.size() != 0 || fragment.header.getCommentNotifyVisible() != View.GONE)) {
            fragment.emptyView3.setVisibility(View.GONE);
            fragment.loadingView.setStateDelayed(FooterState.TheEnd, 500);
        } else {
            fragment.emptyView3.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(notes);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadNotes(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showNotes((List) result);
    }
}
