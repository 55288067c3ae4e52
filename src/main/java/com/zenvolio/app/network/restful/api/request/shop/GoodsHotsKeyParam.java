/*
 * Requests hot keys from ApiUrls.GOODS_HOT_KEYS_URL and names GoodsHotKeyResponse as the reply
 * type, with iid and rid turned from long into String.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class GoodsHotsKeyParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return GoodsHotKeyResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.GOODS_HOT_KEYS_URL;
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
