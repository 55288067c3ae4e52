/*
 * Sends the coupon code together with the iid to the exchange URL under baseUrl. Only the common
 * ApiResponse is named as the response class.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * Exchanges a coupon code for the coupon.
 */
public class CouponCheckParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/coupon/exchange";
    }

    /**
     * The long is stored as decimal text, so 12 becomes "12".
     */
    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setCode(String value) {
        setParam("code", value);
    }
}
