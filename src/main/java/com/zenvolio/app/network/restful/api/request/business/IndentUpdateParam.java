/*
 * Builds an order-update request for /shop/indent/update whose reply is the generic ApiResponse.
 * Every setter takes a primitive and stores its decimal text, for example setStatus(2) puts "2"
 * under "status", so there is no null case to handle.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class IndentUpdateParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/indent/update";
    }

    public void setId(long id) {
        this.params.put("id", String.valueOf(id));
    }

    public void setIid(long iid) {
        this.params.put("iid", String.valueOf(iid));
    }

    public void setStatus(int status) {
        this.params.put("status", String.valueOf(status));
    }

    public void setNumber(int number) {
        this.params.put("number", String.valueOf(number));
    }

    public void setRid(long rid) {
        this.params.put("rid", String.valueOf(rid));
    }
}
