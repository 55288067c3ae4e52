package com.zenvolio.app.module.base.bnb.list;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.handler.ArticleBannerHandler;
import com.zenvolio.app.database.handler.LocalArticleHandler;
import com.zenvolio.app.module.base.bnb.bean.BnbListBean;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cached list and banners for the current user and module off the UI thread. It then
 * fills the fragment's list, unless a server reply has already done so.
 */
class BnbListLoadTask extends AsyncTask<Object, Void, List<BnbListBean>> {

    BnbListLoadTask(BnbListFragment owner) {
        super();
        this.owner = owner;
    }

    final BnbListFragment owner;
    private List<ArticleBanner> localBanners;

    @Override
    protected void onPreExecute() {
        // Reset when the task is queued. The response listener sets it to true on a successful
        // reply, so onPostExecute can tell whether network data arrived first.
        owner.dataLoaded = false;
    }

    @Override
    protected List<BnbListBean> doInBackground(Object... params) {
        List<BnbListBean> mBnbList = new ArrayList<>();
        List<LocalArticle> localMeetup = LocalArticleHandler.getArticles(AppApplication.getCurrentUserRole(owner.activity.getInterestId()).getId(), owner.article.getModuleId());
        if (localMeetup != null) {
            for (LocalArticle article : localMeetup) {
                // Each cached row keeps one bean serialized as JSON in its content.
                BnbListBean aboard = JsonUtils.gson.fromJson(article.getContent(), BnbListBean.class);
                mBnbList.add(aboard);
            }
        }
        // Read on the background thread and assigned in onPostExecute, unless a reply came first.
        localBanners = ArticleBannerHandler.getArticleBanners(AppApplication.getCurrentUserRole(owner.activity.getInterestId()).getId(), owner.article.getModuleId());

        return mBnbList;
    }

    @Override
    protected void onPostExecute(List<BnbListBean> bnbs) {
        if (!owner.dataLoaded) {
            owner.banners = localBanners;
        }
        if (owner.banners != null
                && owner.banners.size() > 0) {
            owner.bannerView.setBanners(owner.banners);
            owner.bannerView.setBannerVisible(true);
            owner.bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
            owner.bannerView.startAutoScroll();
        } else {
            owner. bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }

        // cached entries replace the list only if no fresh data has arrived meanwhile: a late read
        // (empty on a fresh install) must not clear what the server's answer has shown
        if (bnbs != null && !owner.dataLoaded) {
            owner.bnbList.clear();
            owner.bnbList.addAll(bnbs);
        }
        owner.adapter.setItems(owner.bnbList);
        if (owner.bnbList.size() == 0) {
            owner. bannerView.findViewById(R.id.dividerInterval).setVisibility(View.GONE);
        }


        // The empty view needs a non-null, empty banners list. A null banners list goes to the
        // else branch and shows the content view.
        if (owner.bnbList.size() == 0 && owner.banners != null && owner.banners.size() == 0 && owner.bannerView.getCommentNotifyVisible() == View.GONE) {
            owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            owner.listView.setVisibility(View.VISIBLE);
            owner.emptyView.setVisibility(View.GONE);
            owner.loadingView.setStateDelayed(FooterState.TheEnd, 500);
        }
        super.onPostExecute(bnbs);
    }
}
