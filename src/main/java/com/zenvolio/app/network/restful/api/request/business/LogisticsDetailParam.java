/*
 * Builds a shipment-tracking request for /shop/logistics/query that maps to
 * LogisticsDetailResponse. The company name and transport number are sent along with the node id
 * iid. Each setter turns null into an empty string before storing it, so the key is still put.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class LogisticsDetailParam extends BaseApiParam{

    @Override
    public Class getResponseClazz() {
        return LogisticsDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/logistics/query";
    }

    public void setIid(String iid) {
        if(iid == null) {
            this.params.put("iid", "");
            return;
        }
        this.params.put("iid", iid);
    }

    public void setCompany(String company) {
        if(company == null) {
            this.params.put("company", "");
            return;
        }
        this.params.put("company", company);
    }

    public void setTransportNumber(String transportNumber) {
        if(transportNumber == null) {
            this.params.put("transportNumber", "");
            return;
        }
        this.params.put("transportNumber", transportNumber);
    }
}
