/*
 * Sends a praise action to /shop/praise with PraiseResponse as its reply type. Key and type are
 * strings passed straight to setParam, while rid and iid are longs written as decimal text, so 7
 * becomes "7".
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class PraiseParam extends BaseApiParam{

    @Override
    public Class getResponseClazz() {
        return PraiseResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/praise";
    }

    public void setKey(String key) {
        setParam("key", key);
    }

    public void setType(String s) {
        setParam("type", s);
    }

    public void setIid(long iid) {
        setParam("iid",String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid",String.valueOf(rid));
    }
}
