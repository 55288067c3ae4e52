/*
 * Caches the first page of news and its banners in the background. Each store first deletes the
 * rows for the current role and module, so an empty first page leaves nothing cached. Both the
 * role id and the module id are read from the fragment each time the task uses them.
 */
package com.zenvolio.app.module.base.information.list;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;

import java.util.ArrayList;
import java.util.List;

class SaveNewsTask extends AsyncTask {
    final ListResponseListener listener;
    final List news;
    ArrayList banners;

    SaveNewsTask(ListResponseListener listener, List news) {
        this.listener = listener;
        this.news = news;
    }

    @Override protected void onPreExecute() {
        // Copied here because the fragment's banners field is reassigned on the main thread while
        // doInBackground runs.
        banners = listener.fragment.banners == null ? null : new ArrayList(listener.fragment.banners);
    }

    protected Void saveNewsToCache(Object... params) {
        LocalArticleHandler.deleteArticles(AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        if (news != null && news.size() > 0) {
            LocalArticleHandler.saveInformationArticles(news, AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        }

        ArticleBannerHandler.deleteArticleBanners(AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        // Uses a copy of the fragment's banners taken on the main thread when the task was executed.
        if (banners != null && banners.size() > 0) {
            // Unlike the deletes, the banners are saved with the role id only.
            ArticleBannerHandler.saveArticleBanners(banners, AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId());
        }

        return null;
    }

    protected void onSaveFinished(Void result) {
        super.onPostExecute(result);
    }

    @Override protected Object doInBackground(Object[] params) {
        return saveNewsToCache(params);
    }

    @Override protected void onPostExecute(Object result) {
        onSaveFinished((Void) result);
    }
}
