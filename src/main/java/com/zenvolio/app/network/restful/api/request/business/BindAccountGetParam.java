/*
 * Names the pay-account lookup URL under baseUrl and BindAccountGetResponse as its response class.
 * setIid and setRid store their strings unchanged as the iid and rid params, so the caller formats
 * the ids.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * Gets the distributor account with the pay account bound to it.
 */
public class BindAccountGetParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return BindAccountGetResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/distributor/payAccount/get";
    }

    public void setIid(String value) {
        setParam("iid", value);
    }

    public void setRid(String value) {
        setParam("rid", value);
    }
}
