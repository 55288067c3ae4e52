/*
 * Replaces the cached items and banners for the current role and module with the first page just
 * received, working on a background thread. It deletes the stored items and writes new ones only
 * if the page has any, so an empty page leaves the cache empty. Banners are deleted and then
 * rewritten from fragment.banners in the same way. The fragment is reached through the response
 * listener that started the task.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;

import java.util.List;

class SaveCacheTask extends AsyncTask<Object, Object, Void> {

    final ModuleActivityListResponseListener listener;
    final List activityList;

    SaveCacheTask(final ModuleActivityListResponseListener listener, final List activityList) {
        this.listener = listener;
        this.activityList = activityList;
    }


    protected Void saveInBackground(Object... params) {
        LocalArticleHandler.deleteArticles(AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        if (activityList != null && activityList.size() > 0) {
            LocalArticleHandler.saveActivityArticles(activityList, AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(), listener.fragment.article.getModuleId());
        }
        ArticleBannerHandler.deleteArticleBanners(AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId(),
                listener.fragment.article.getModuleId());

        // fragment.banners is read when the task runs, not when it was created, so it stores
        // whatever list the fragment holds at that moment.
        if (listener.fragment.banners.size() > 0) {
            ArticleBannerHandler.saveArticleBanners(listener.fragment.banners, AppApplication.getCurrentUserRole(listener.fragment.activity.getInterestId()).getId());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onSaveFinished(aVoid);
    }

    /**
     * Passes straight through to AsyncTask.onPostExecute; nothing else happens on completion.
     */
    protected void onSaveFinished(Void data) {
        super.onPostExecute(data);
    }

    @Override
    protected Void doInBackground(Object... params) {
        return saveInBackground(params);
    }

}
