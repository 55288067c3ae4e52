/*
 * Builds the request that deletes one shipping address, chosen by id, through the
 * /shop/address/delete path under ApiUrls.baseUrl. Each setter turns its long into decimal text
 * with String.valueOf before storing it with setParam.
 */
package com.zenvolio.app.network.restful.api.request.business.address;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * 删除收货地址
 */
public class AddressDeleteParam extends BaseApiParam {
    /**
     * The reply carries no payload of its own, so the base ApiResponse type is enough to read it.
     */
    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/address/delete";
    }

    public void setId(long id){
        setParam("id",String.valueOf( id));
    }

    public void setIid(long iid){
        setParam("iid",String.valueOf( iid));
    }

    public void setRid(long rid){
        setParam("rid",String.valueOf( rid));
    }
}
