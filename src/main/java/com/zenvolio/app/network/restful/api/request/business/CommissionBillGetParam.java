/*
 * Requests a page of commission bills under baseUrl, with CommissionBillGetResponse as the
 * response class. iid and rid are stored as the caller's strings.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * One page of the distributor's commission bills.
 */
public class CommissionBillGetParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return CommissionBillGetResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/distributor/commissionBill/get";
    }

    public void setIid(String value) {
        setParam("iid", value);
    }

    public void setRid(String value) {
        setParam("rid", value);
    }

    /**
     * pageNumber and pageSize go as decimal text, so 1 and 20 become "1" and "20". No range check
     * is made here.
     */
    public void setPageNumber(int value) {
        setParam("pageNumber", String.valueOf(value));
    }

    public void setPageSize(int value) {
        setParam("pageSize", String.valueOf(value));
    }
}
