/*
 * Carries an information list reply in two independent lists: ArticleBanner items for banners and
 * Information items for news, on top of AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.information;

import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;

import java.util.List;

public class InformationListResponse extends AbstractResponse {

    /**
     * Each list is set separately, so either one can be null while the other is filled.
     */
    private List<ArticleBanner> banners;
    private List<Information> news;

    public List<ArticleBanner> getBanners() {
        return banners;
    }

    public List<Information> getNews() {
        return news;
    }

    public void setBanners(List<ArticleBanner> banners) {
        this.banners = banners;
    }

    public void setNews(List<Information> news) {
        this.news = news;
    }
}
