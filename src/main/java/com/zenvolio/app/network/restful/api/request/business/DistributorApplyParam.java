/*
 * Takes the token in its constructor and hands it to the superclass. The apply URL sits under
 * baseUrl, and only the common ApiResponse is named as the response class.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * Opens a store: applies to be a distributor with an invitation code.
 */
public class DistributorApplyParam extends BaseApiParam {

    public DistributorApplyParam(String token) {
        super(token);
    }

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/distributor/apply";
    }

    /**
     * setApiRid stores under "rid" and setApiCode under "code", so the method names differ from
     * the keys sent.
     */
    public void setApiRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    public void setApiCode(String value) {
        setParam("code", value);
    }
}
