/*
 * Reads the cached list for the current role and module on a background thread and shows it once
 * that read is done. Each cached row holds one item as JSON, which Gson parses back. The cached
 * banners are written straight into fragment.banners from the background thread. onPostExecute
 * sets up the banner header, replaces the list only if the cache held items, chooses the empty
 * view and marks the footer as TheEnd.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

class ModuleLocalActivityLoadTask extends AsyncTask<Object, Object, List<ActivityInfo>> {
    final ActivityListFragment2 fragment;

    ModuleLocalActivityLoadTask(final ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }


    protected List<ActivityInfo> loadInBackground(Object... params) {
        List<ActivityInfo> localData = new ArrayList<>();
        // Needs fragment.activity and fragment.article to be set before the task runs.
        List<LocalArticle> localArticles = LocalArticleHandler.getArticles(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.article.getModuleId());
        if (localArticles != null) {
            for (LocalArticle article : localArticles) {
                ActivityInfo activity = JsonUtils.gson.fromJson(article.getContent(), ActivityInfo.class);
                localData.add(activity);
            }
        }

        // Assigned on the background thread; the main thread reads it only in onPostExecute, after
        // doInBackground has returned.
        fragment.banners = ArticleBannerHandler.getArticleBanners(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(),
                fragment.article.getModuleId());

        return localData;
    }

    @Override
    protected void onPostExecute(List<ActivityInfo> items) {
        showLoaded(items);
    }

    protected void showLoaded(List<ActivityInfo> data) {
        // Cached banners start auto-scroll. Without them only the divider is hidden, and the
        // banner's visibility is left as it was.
        if (fragment.banners != null && fragment.banners.size() > 0) {
            fragment.bannerView.setBanners(fragment.banners);
            fragment.bannerView.setBannerVisible(true);
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.VISIBLE);
            fragment.bannerView.startAutoScroll();
        } else {
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // Cached data replaces the current list, when something was stored: on a fresh install the
        // read finds nothing, and may end after the server's page is shown.
        if (data != null && data.size() > 0) {
            fragment.activities.clear();
            fragment.activities.addAll(data);
            fragment.adapter.setActivities(fragment.activities);
            fragment.adapter.notifyDataSetChanged();
        }
        // Hides the divider again when nothing is listed, even if banners showed it above.
        if (fragment.activities.size() == 0) {
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }
        // The empty view appears only with no items, a non-null but empty banner list and a hidden
        // notification bar; a null banner list keeps it hidden.
        if (fragment.activities.size() == 0 && fragment.banners != null && fragment.banners.size() == 0
                && fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
            fragment.emptyView5.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView5.setVisibility(View.GONE);
        }
        // TheEnd after 500 ms stops LastItemListener from paging over cached data until a server
        // reply sets the footer back to Idle.
        fragment.loadingView.setStateDelayed(FooterState.TheEnd, 500L);
        super.onPostExecute(data);
    }

    @Override
    protected List<ActivityInfo> doInBackground(Object... params) {
        return loadInBackground(params);
    }
}
