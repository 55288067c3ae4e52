/*
 * Adds an item to the store list at ApiUrls.GOODS_ADD_STORE_URL; each setter turns its long into a
 * String for setParam.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class GoodsAddStoreParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return GoodsAddStoreResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.GOODS_ADD_STORE_URL;
    }

    /**
     * String.valueOf gives the decimal form, e.g. 42 becomes "42".
     */
    public void setId(long id) {
        setParam("id", String.valueOf(id));
    }
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
