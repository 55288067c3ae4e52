/*
 * Requests a page of likers under baseUrl, with GoodsLikerResponse as the response class. key
 * identifies the item as a string, while iid, rid and pageNum are numbers stored as decimal text.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * One page of the roles that liked a goods item (key).
 */
public class GoodsLikerParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return GoodsLikerResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl + "/shop/praise/list";
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    public void setKey(String value) {
        setParam("key", value);
    }

    /**
     * This request pages with pageNum only and sends no page size.
     */
    public void setPageNum(int value) {
        setParam("pageNum", String.valueOf(value));
    }
}
