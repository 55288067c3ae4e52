/*
 * Fills the meet list from the local database cache before network data arrives. The background
 * step reads cached articles and banners for the current user role and the owner's module, turns
 * each article's JSON content into a MateInfo, and stores the banners on the owner. The
 * main-thread step then updates the header banners, divider, adapter, empty view and footer. It
 * reads owner.article, so it must run only when an article is set, which loadLocalMates checks.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

class LoadLocalMeetsTask extends AsyncTask<Object, Void, List<MateInfo>> {
    final OutdoorsMeetFragment owner;

    LoadLocalMeetsTask(OutdoorsMeetFragment owner) {
        this.owner = owner;
    }

    @Override
    protected List<MateInfo> doInBackground(Object[] params) {
        return loadMatesInBackground(params);
    }

    @Override
    protected void onPostExecute(List<MateInfo> mates) {
        onMatesLoaded(mates);
    }

    /**
     * The mates are returned here and copied into owner.mates on the main thread in onMatesLoaded.
     * owner.banners, by contrast, is assigned directly from this background thread.
     */
    protected List<MateInfo> loadMatesInBackground(Object... params) {
        List<MateInfo> mates = new ArrayList<>();
        List<LocalArticle> articles = LocalArticleHandler
                .getArticles(AppApplication.getCurrentUserRole(owner.activity.getInterestId())
                        .getId(), owner.article.getModuleId());
        // A null result from the handler yields an empty list, not null.
        if (articles != null) {
            for (LocalArticle temp : articles) {
                // Each cached row holds one MateInfo serialized as JSON and is parsed with the
                // shared Gson instance.
                mates.add(JsonUtils.gson.fromJson(temp
                        .getContent(), MateInfo.class));
            }
        }
        owner.banners = ArticleBannerHandler
                .getArticleBanners(AppApplication.getCurrentUserRole(owner.activity.getInterestId()).getId(),
                        owner.article.getModuleId());
        return mates;
    }

    protected void onMatesLoaded(List<MateInfo> mates) {
        // When cached banners exist they are shown, the divider between the banners and the list
        // is shown, and auto-scroll starts; otherwise the divider is hidden.
        if (owner.banners != null && owner.banners.size() > 0) {
            owner.notifyHeader.setBanners(owner.banners);
            owner.notifyHeader.setBannerVisible(true);
            owner.notifyHeader.findViewById(R.id.dividerInterval)
                    .setVisibility(View.VISIBLE);
            owner.notifyHeader.startAutoScroll();
        } else {
            owner.notifyHeader.findViewById(R.id.dividerInterval)
                    .setVisibility(View.GONE);
        }
        // Clearing first means the cache replaces the displayed list rather than extending it.
        // With a null or empty cache, owner.mates ends up empty and the adapter is not
        // re-notified.
        owner.mates.clear();
        if (mates != null && mates.size() > 0) {
            owner.mates.addAll(mates);
            owner.adapter.setData(owner.mates);
            owner.adapter.notifyDataSetChanged();
        }
        // With no mates, the divider is hidden even if the banner branch above just made it
        // visible.
        if (owner.mates.size() == 0) {
            owner.notifyHeader.findViewById(R.id.dividerInterval)
                    .setVisibility(View.GONE);
        }
        // The empty view needs three things: no mates, a non-null but empty banner list, and a
        // hidden comment row. A null banners list falls through to the else branch.
        if ((owner.mates.size() == 0 && (owner.banners != null && owner
                .banners.size() == 0)) && owner.notifyHeader
                .getCommentNotifyVisible() == View.GONE) {
            owner.emptyView4.setVisibility(View.VISIBLE);
        } else {
            owner.emptyView4.setVisibility(View.GONE);
            owner.loadingView.setStateDelayed(FooterState.TheEnd, 500);
        }
        owner.loadingView.setStateDelayed(FooterState.TheEnd, 500);
        super.onPostExecute(mates);
    }
}
