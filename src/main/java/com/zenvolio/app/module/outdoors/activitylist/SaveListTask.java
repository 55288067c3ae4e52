/*
 * Writes the adapter's current items to the local cache for the current role and module on a
 * background thread; saveActivitiesToCache starts it. Unlike SaveCacheTask it leaves banners
 * alone. When the adapter is missing or empty it writes nothing and keeps the old cache.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.LocalArticleHandler;

class SaveListTask extends AsyncTask<Object, Object, Void> {

    final ActivityListFragment2 fragment;

    SaveListTask(final ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }


    protected Void saveInBackground(Object... params) {
        // The delete sits inside this check, so an empty adapter never wipes a stored list.
        if (fragment.adapter != null && fragment.adapter.getCount() > 0) {
            LocalArticleHandler.deleteArticles(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.article.getModuleId());
            LocalArticleHandler.saveActivityArticles(fragment.adapter.getActivities(), AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.article.getModuleId());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onSaveFinished(aVoid);
    }

    protected void onSaveFinished(Void data) {
        super.onPostExecute(data);
    }

    @Override
    protected Void doInBackground(Object... params) {
        return saveInBackground(params);
    }

}
