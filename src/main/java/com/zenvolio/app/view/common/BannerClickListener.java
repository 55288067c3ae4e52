/*
 * Click listener for one banner page that parses the banner's click payload as JSON into an
 * OperateAction and hands it to OperateActionRouter along with the owning view's context.
 */
package com.zenvolio.app.view.common;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerView owner;

    final ArticleBanner banner;

    BannerClickListener(BannerPagerView bannerPagerView, ArticleBanner banner) {
        this.owner = bannerPagerView;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        OperateAction action = JsonUtils.gson.fromJson(banner.getBannerclick(), OperateAction.class);
        // The cast throws ClassCastException if the banner view was built with a context that is
        // not a BaseActivity.
        OperateActionRouter.handleAction((BaseActivity) this.owner.context, action);
    }
}
