/*
 * Saves the first page of activities and the fragment's banners to the local database in the
 * background, keyed by the current role id and module id. LocalActivityLoadTask reads the same
 * keys back.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;

import java.util.List;

/**
 * Raw AsyncTask that holds the response listener for access to the fragment and its ids.
 */
class SaveActivitiesTask extends AsyncTask {
    final InfoListResponseListener outerListener;
    final List activities;

    SaveActivitiesTask(InfoListResponseListener listener, List activities) {
        this.outerListener = listener;
        this.activities = activities;
    }

    /**
     * Deletes before saving, so the cache matches the latest page 1. A null or empty list leaves
     * no saved articles.
     */
    protected Void saveInBackground(Object... args) {
        LocalArticleHandler.deleteArticles(
                AppApplication.getCurrentUserRole(outerListener.fragment.activity.getInterestId()).getId(),
                outerListener.fragment.article.getModuleId());
        if (this.activities != null&&this.activities.size()>0) {
            LocalArticleHandler.saveActivityArticles(this.activities,
                    AppApplication.getCurrentUserRole(outerListener.fragment.activity.getInterestId()).getId(),
                    outerListener.fragment.article.getModuleId());
        }
        // Banners are cleared by role and module, but saved with the role id only.
        ArticleBannerHandler.deleteArticleBanners(AppApplication.getCurrentUserRole(outerListener.fragment.activity.getInterestId()).getId(),
                outerListener.fragment.article.getModuleId());
        // Reads fragment.banners at run time, which InfoListResponseListener may have replaced by
        // then.
        if(outerListener.fragment.banners.size()>0){
            ArticleBannerHandler.saveArticleBanners(outerListener.fragment.banners,AppApplication.getCurrentUserRole(outerListener.fragment.activity.getInterestId()).getId());
        }
        return null;
    }


    /**
     * Adds no work after the save beyond AsyncTask's default.
     */
    protected void onSaved(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Bridges the raw AsyncTask signature to the typed save method.
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onSaved((Void)o);
    }
}
