/*
 * Builds the request that unbinds a pay account and expects a plain ApiResponse back. Its two
 * setters put values straight into params and turn null into an empty string.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * 付款账号解绑
 */

public class UnBindPayAccountParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.SHOP_API_URL + "/shop/distributor/unbind/payAccount";
    }

    public void setIid(String iid){
        // A null value becomes an empty string rather than being stored as null.
        if (iid == null) {
            params.put("iid", "");
        } else {
            params.put("iid", iid);
        }
    }

    public void setRid(String rid){
        if (rid == null) {
            params.put("rid", "");
        } else {
            params.put("rid", rid);
        }
    }
}
