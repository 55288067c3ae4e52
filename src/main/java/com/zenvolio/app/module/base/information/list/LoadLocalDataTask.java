package com.zenvolio.app.module.base.information.list;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;
import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cached items and banners for the current role and module off the main thread, then
 * shows them.
 */
class LoadLocalDataTask extends AsyncTask {
    final InformationListFragment fragment;
    private List<ArticleBanner> localBanners;

    LoadLocalDataTask(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override protected void onPreExecute() {
        // Cleared when the task is queued. A server response that arrives before or during the
        // read sets it again, and the cached items are then not used.
        fragment.fromServer = false;
    }

    protected List<Information> loadLocalArticles(Object... params) {
        List<Information> informations = new ArrayList<>();
        List<LocalArticle> articles = LocalArticleHandler.getArticles(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.article.getModuleId());
        if (articles != null) {
            for (LocalArticle localArticle : articles) {
                // Each cached row holds one item as JSON.
                informations.add(JsonUtils.gson.fromJson(
                        localArticle.getContent(), Information.class));
            }
        }

        // Read on the background thread and assigned by onLocalLoaded on the main thread.
        localBanners = ArticleBannerHandler.getArticleBanners(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), fragment.article.getModuleId());

        return informations;
    }

    protected void onLocalLoaded(List<Information> informations) {
        if (!fragment.fromServer) {
            fragment.banners = localBanners;
        }
        if (fragment.banners != null && fragment.banners.size() > 0) {
            fragment.bannerView.setBanners(fragment.banners);
            fragment.bannerView.setBannerVisible(true);
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);

            fragment.bannerView.startAutoScroll();
        } else {
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }

        // Cached items replace the list only if no server response arrived in the meantime: a
        // late read (empty on a fresh install) must not clear what the server's answer has shown.
        if (informations != null && !fragment.fromServer) {
            fragment.newsList.clear();
            fragment.newsList.addAll(informations);
        }
        fragment.adapter.setItems(fragment.newsList);
        if (fragment.newsList.size() == 0) {
            fragment.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }

        // The empty view shows only when there are no items, the banner list is non-null and
        // empty, and the comment notice is hidden. Otherwise the footer moves to the end state
        // after 500 ms, since cached data is not paged.
        if (fragment.newsList.size() == 0 && fragment.banners != null && fragment.banners.size() == 0 && fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
            fragment.emptyView2.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView2.setVisibility(View.GONE);
            fragment.loadingView.setStateDelayed(FooterState.TheEnd, 500);
        }

        super.onPostExecute(informations);
    }


    @Override protected Object doInBackground(Object[] params) {
        return loadLocalArticles(params);
    }

    @Override protected void onPostExecute(Object result) {
        onLocalLoaded((List<Information>) result);
    }
}
