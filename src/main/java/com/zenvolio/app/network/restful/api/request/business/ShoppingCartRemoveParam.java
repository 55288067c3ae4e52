/*
 * Deletes a cart entry through /shop/cart/delete and expects only the generic ApiResponse,
 * together with the rid and iid written as decimal text.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class ShoppingCartRemoveParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/cart/delete";
    }

    public void setId(String id) {
        // String.valueOf on a String returns it unchanged, and a null id becomes the four-letter
        // text "null" rather than the empty string that other string setters use.
        setParam("id",String.valueOf(id));
    }

    /**
     * 节点id
     * @param iid
     */
    public void setIid(long iid) {
        setParam("iid",String.valueOf(iid));
    }

    /**
     * 用户id
     * @param rid
     */
    public void setRid(long rid) {
        setParam("rid",String.valueOf(rid));
    }
}
