/*
 * Requests the distributor account from /shop/distributor/get, with MyAccountResponse as the reply
 * type. The rid and iid setters take strings and store an empty string in place of null.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class MyAccountParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return MyAccountResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/distributor/get";
    }

    public void setRid(String rid) {
        if(rid == null) {
            this.params.put("rid", "");
            return;
        }
        this.params.put("rid", rid);
    }

    public void setIid(String iid) {
        if(iid == null) {
            this.params.put("iid", "");
            return;
        }
        this.params.put("iid", iid);
    }
}
