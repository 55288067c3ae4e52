/*
 * Builds the request that lists shipping addresses, with replies read into AddressListResponse.
 * The setters store strings with setParam, and the request goes to the /shop/address/list path.
 */
package com.zenvolio.app.network.restful.api.request.business.address;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * 收货地址列表
 */
public class AddressListParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return AddressListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/address/list";
    }

    public void setGoodsIds(String goodsIds){
        // String.valueOf turns a null goodsIds into the four-letter text "null" instead of passing
        // null on.
        setParam("goodsIds",String.valueOf( goodsIds));
    }

    public void setIid(long iid){
        setParam("iid",String.valueOf( iid));
    }

    public void setRid(long rid){
        setParam("rid",String.valueOf( rid));
    }
}
