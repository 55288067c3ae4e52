/*
 * Background task that MeetListResponseListener starts on page 1. It replaces the local cache for
 * the current user role and module with that page of mates and the fragment's banners. It reaches
 * the fragment through the listener's owner field, so article, activity and banners are read when
 * doInBackground runs, not when the task is created.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;

import java.util.List;

class SaveMeetsCacheTask extends AsyncTask<Object, Void, Void> {
    final MeetListResponseListener listener;
    final List mates;
    SaveMeetsCacheTask(MeetListResponseListener listener, List
            mates) {
        this.listener = listener;
        this.mates = mates;
    }

    @Override
    protected Void doInBackground(Object[] params) {
        return saveMatesInBackground(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onMatesSaved(aVoid);
    }

    protected Void saveMatesInBackground(Object... params) {
        // Old rows are deleted first, so an empty or null page leaves no cached mates for this
        // module.
        LocalArticleHandler.deleteArticles(AppApplication.getCurrentUserRole(listener.owner.activity.getInterestId())
                .getId(), listener.owner.article.getModuleId());
        if(mates != null && mates.size() > 0)
            LocalArticleHandler.saveMateArticles(mates, AppApplication
                            .getCurrentUserRole(listener.owner.activity.getInterestId()).getId(),
                    listener.owner.article.getModuleId());
        ArticleBannerHandler.deleteArticleBanners(AppApplication
                        .getCurrentUserRole(listener.owner.activity.getInterestId()).getId(),
                listener.owner.article.getModuleId());
        // The banners come from the fragment at run time. They are saved under the role id alone,
        // while the delete above also takes the module id.
        if (listener.owner.banners.size() > 0) {
            ArticleBannerHandler.saveArticleBanners(listener.owner.banners,
                    AppApplication.getCurrentUserRole(listener.owner.activity.getInterestId()).getId());
        }
        return null;
    }

    protected void onMatesSaved(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
