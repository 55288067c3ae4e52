/*
 * Requests a page of bonus bills under baseUrl, with BonusBillGetResponse as the response class.
 * iid and rid are stored as the caller's strings.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * One page of the distributor's bonus bills.
 */
public class BonusBillGetParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return BonusBillGetResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/distributor/bonusBill/get";
    }

    public void setIid(String value) {
        setParam("iid", value);
    }

    public void setRid(String value) {
        setParam("rid", value);
    }

    /**
     * Paging values are sent as decimal text, so page 2 with a size of 20 goes as "2" and "20".
     */
    public void setPageNumber(int value) {
        setParam("pageNumber", String.valueOf(value));
    }

    public void setPageSize(int value) {
        setParam("pageSize", String.valueOf(value));
    }
}
