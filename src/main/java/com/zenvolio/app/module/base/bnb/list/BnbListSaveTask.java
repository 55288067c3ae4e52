/*
 * Replaces the local cache for the current user role and module with page 1 of a reply. It deletes
 * the old items and banners, then saves new ones only when there are any. Because deletion runs
 * first regardless, an empty reply leaves the cache empty.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;

import java.util.ArrayList;
import java.util.List;

class BnbListSaveTask extends AsyncTask<Object, Void, Void> {


    BnbListSaveTask(BnbListResponseListener listener, List bnbs) {
        super();
        this.listener = listener;
        this.bnbs = bnbs;
    }


    final BnbListResponseListener listener;
    final List bnbs;
    ArrayList banners;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Copies on the executing thread, so a later page-1 reply, which clears owner.banners,
        // cannot change what this task saves.
        banners = listener.owner.banners == null ? null : new ArrayList(listener.owner.banners);
    }

    @Override
    protected Void doInBackground(Object... params) {

        // Deletion comes before saving, so stale items never mix with new ones.
        LocalArticleHandler.deleteArticles(AppApplication.getCurrentUserRole(listener.owner.activity.getInterestId()).getId(), listener.owner.article.getModuleId());
        if (bnbs != null && bnbs.size() > 0) {
            LocalArticleHandler.saveBnbArticles(bnbs, AppApplication.getCurrentUserRole(listener.owner.activity.getInterestId()).getId(), listener.owner.article.getModuleId());
        }

        ArticleBannerHandler.deleteArticleBanners(AppApplication.getCurrentUserRole(listener.owner.activity.getInterestId()).getId(), listener.owner.article.getModuleId());
        // Uses a copy of owner.banners taken on the calling thread when the task was executed.
        if (banners != null && banners.size() > 0) {
            ArticleBannerHandler.saveArticleBanners(banners, AppApplication.getCurrentUserRole(listener.owner.activity.getInterestId()).getId());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aBoolean) {

        super.onPostExecute(aBoolean);
    }
}
