/*
 * Rewrites the local cache for a note page in the background. Entries are keyed by the current
 * user role's id for the fragment's interest and by the article's module id. Cached notes for that
 * key are deleted unconditionally before saving, so a null or empty page leaves the cache empty.
 * Banners are deleted and re-saved the same way, but they are read from the fragment when the task
 * runs rather than at construction, and they are saved under the role id only. onPostExecute does
 * nothing beyond the base call.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;

import java.util.List;

class NoteCacheSaveTask extends AsyncTask {
    final NoteListResponseListener listener;
    final List notes;

    NoteCacheSaveTask(NoteListResponseListener listener, List notes) {
        super();
        this.listener = listener;
        this.notes = notes;
    }

    protected Void saveNotes(Object... params) {
        LocalArticleHandler.deleteArticles(AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        if (notes != null && notes.size() > 0) {
            LocalArticleHandler.saveNoteArticles(notes, AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        }
        ArticleBannerHandler.deleteArticleBanners(AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        if (listener.fragment.banners != null && listener.fragment.banners.size() > 0) {
            ArticleBannerHandler.saveArticleBanners(listener.fragment.banners, AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId());
        }
        return null;
    }

    protected void finishSave(Void v) {
        super.onPostExecute(v);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveNotes(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishSave((Void) result);
    }
}
