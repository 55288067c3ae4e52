/*
 * Builds the bind request under baseUrl and names the common ApiResponse as its response class
 * rather than a dedicated one. Each setter stores one named param through setParam, and the string
 * values are kept exactly as given.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * Binds a pay account (payType 1 Alipay, 2 WeChat) to the distributor.
 */
public class BindPayAccountParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/distributor/bind/payAccount";
    }

    public void setIid(String value) {
        setParam("iid", value);
    }

    public void setRid(String value) {
        setParam("rid", value);
    }

    public void setName(String value) {
        setParam("name", value);
    }

    public void setPayAccount(String value) {
        setParam("payAccount", value);
    }

    /**
     * Stored as decimal text: 1 becomes "1" and 2 becomes "2". Any other int is passed on without
     * a check here.
     */
    public void setPayType(int value) {
        setParam("payType", String.valueOf(value));
    }

    public void setContactMobile(String value) {
        setParam("contactMobile", value);
    }
}
