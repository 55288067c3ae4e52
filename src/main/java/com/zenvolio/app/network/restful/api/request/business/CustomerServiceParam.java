/*
 * Asks the customer-service URL under baseUrl for the shop's service roles, with
 * CustomerServiceResponse as the response class. iid and rid are sent as decimal text.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * The customer service roles of the shop.
 */
public class CustomerServiceParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return CustomerServiceResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/customerService/get";
    }

    /**
     * A long id of 5 is stored as "5".
     */
    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }
}
