/*
 * Carries the home page reply as a single list of HomeTypeContent entries under page_show, on top
 * of AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class HomePageResponse extends AbstractResponse {


    /**
     * Stays null until set, so check it before iterating.
     */
    private List<HomeTypeContent> page_show;


    public List<HomeTypeContent> getPage_show() {
        return page_show;
    }

    public void setPage_show(List<HomeTypeContent> page_show) {
        this.page_show = page_show;
    }
}
