/*
 * Handles a tap on one banner image by turning that banner's click payload into an action and
 * passing it to the app's action router.
 */
package com.zenvolio.app.module.base.bnb.banner;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.OperateActionRouter;

class BannerClickListener implements View.OnClickListener {

    final BnbBannerView bannerView;
    final ArticleBanner banner;

    BannerClickListener(BnbBannerView bannerView, ArticleBanner banner) {
        this.bannerView = bannerView;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // The payload is a JSON string parsed with Gson into an OperateAction, and the view's
        // context must be a BaseActivity or the cast throws.
        OperateActionRouter.handleAction((BaseActivity) bannerView.context, JsonUtils.gson.fromJson(banner.getBannerclick(), OperateAction.class));
    }
}
