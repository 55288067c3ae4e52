/*
 * Builds a coupon page request under baseUrl, with CouponListResponse as the response class. Every
 * setter takes a number and stores it as decimal text through setParam.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * One page of the user's coupons with a status.
 */
public class CouponListParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return CouponListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/coupon/list";
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    /**
     * The int is passed as given with no range check, so 1 is sent as "1".
     */
    public void setStatus(int value) {
        setParam("status", String.valueOf(value));
    }

    public void setPageNumber(int value) {
        setParam("pageNumber", String.valueOf(value));
    }

    public void setPageSize(int value) {
        setParam("pageSize", String.valueOf(value));
    }
}
