/*
 * Pairs two independent lists, article banners and BnbListBean entries, and neither is indexed
 * against the other. Each getter returns the stored list reference, or null when nothing has been
 * set.
 */
package com.zenvolio.app.network.restful.api.request.bnb;

import com.zenvolio.app.module.base.bnb.bean.BnbListBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;

import java.util.List;

public class BnbListResponse extends AbstractResponse {


    private List<ArticleBanner> banners;

    private List<BnbListBean> bnbs;

    public List<ArticleBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<ArticleBanner> banners) {
        this.banners = banners;
    }

    public List<BnbListBean> getBnbs() {
        return bnbs;
    }

    public void setBnbs(List<BnbListBean> bnbs) {
        this.bnbs = bnbs;
    }

}
