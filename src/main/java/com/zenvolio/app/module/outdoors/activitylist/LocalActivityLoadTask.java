/*
 * Fills the info list from the local cache before or without a network load. doInBackground reads
 * saved articles and banners for the current role and module, and onPostExecute shows them on the
 * UI thread. Finally it updates the banner header, divider, empty layout and footer.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

class LocalActivityLoadTask extends AsyncTask {
    final InfoListFragment outerListener;

    LocalActivityLoadTask(InfoListFragment fragment) {
        this.outerListener = fragment;
    }

    /**
     * Each saved article's content is parsed as JSON into an ActivityInfo. A null result from the
     * handler yields an empty list.
     */
    protected List<ActivityInfo> loadActivities(Object... args) {
        List<ActivityInfo> activities = new ArrayList<>();
        List<LocalArticle> savedArticles = LocalArticleHandler.getArticles(
                AppApplication.getCurrentUserRole(outerListener.activity.getInterestId()).getId(),
                outerListener.article.getModuleId());
        if (savedArticles != null) {
            for (LocalArticle localArticle : savedArticles) {
                ActivityInfo ent = JsonUtils.gson.fromJson(localArticle.getContent(), ActivityInfo.class);
                activities.add(ent);
            }
        }
        // Assigns fragment.banners from the background thread, which showActivities then reads on
        // the UI thread.
        outerListener.banners = ArticleBannerHandler.getArticleBanners(AppApplication.getCurrentUserRole(outerListener.activity.getInterestId()).getId(), outerListener.article.getModuleId());
       return activities;
    }

    /**
     * Runs on the UI thread with the list built by loadActivities.
     */
    protected void showActivities(List<ActivityInfo> activities) {
        if (outerListener.banners != null && outerListener.banners.size() > 0) {
            outerListener.headerView.setBanners(outerListener.banners);
            outerListener.headerView.setBannerVisible(true);
            outerListener.headerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            outerListener.headerView.startAutoScroll();
        }else{
            outerListener.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }

        // Clears before adding, so the cached items replace, and never duplicate, what was shown.
        outerListener.activities.clear();
        if (activities != null) {
            outerListener.activities.addAll(activities);
            outerListener.adapter.setActivities(outerListener.activities);
            outerListener.adapter.notifyDataSetChanged();
        }
        // Hides the divider whenever there are no activities, even if banners showed it above.
        if(outerListener.activities.size()==0){
            outerListener.headerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // A null banner list falls to the else branch and hides the empty layout.
        if(outerListener.activities.size()==0&&outerListener.banners!=null&&outerListener.banners.size()==0&&outerListener.headerView.getCommentNotifyVisible()==View.GONE){
            outerListener.emptyLayout.setVisibility(View.VISIBLE);
        }else{
            outerListener.emptyLayout.setVisibility(View.GONE);
        }
        // Marks the list as ended, so load-more stays blocked until a network response sets the
        // footer back to Idle.
        outerListener.loadingView.setStateDelayed(FooterState.TheEnd, 500);
        super.onPostExecute(activities);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Bridges the raw AsyncTask signature to the typed loader.
        return loadActivities(params);
    }

    @Override
    protected void onPostExecute(Object activities) {
        // Casts back to the list that doInBackground returned.
        showActivities((List<ActivityInfo>) activities);
    }
}
