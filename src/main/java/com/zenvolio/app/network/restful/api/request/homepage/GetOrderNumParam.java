/*
 * Builds the order-count request, tied to GetOrderNumResponse and ApiUrls.ORDER_NUM_URL, with the
 * site and role ids as parameters.
 */
package com.zenvolio.app.network.restful.api.request.homepage;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class GetOrderNumParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return GetOrderNumResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.ORDER_NUM_URL;
    }


    /**
     * 第三方站点id
     */
    public void setIid(long iid) {
        // The long is sent as decimal text, so 1024 becomes "1024".
        setParam("iid", String.valueOf(iid));
    }

    /**
     * 当前用户角色id
     */
    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
