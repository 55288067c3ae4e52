/*
 * Removes an item from the store list at ApiUrls.GOODS_DEL_STORE_URL; each setter turns its long
 * into a String for setParam.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class GoodsDelStoreParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return GoodsDelStoreResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.GOODS_DEL_STORE_URL;
    }

    /**
     * Sent under "goodsId", whereas GoodsAddStoreParam.setId sends "id".
     */
    public void setId(long id) {
        setParam("goodsId", String.valueOf(id));
    }
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }
}
