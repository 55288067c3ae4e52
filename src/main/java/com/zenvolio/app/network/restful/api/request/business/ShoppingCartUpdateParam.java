/*
 * Builds the parameters for a cart update request to the shop cart update path, with the reply
 * typed as ShoppingCartUpdateResponse; each setter stores one value as a string under its own key
 * through setParam.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class ShoppingCartUpdateParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return ShoppingCartUpdateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.SHOP_API_URL + "/shop/cart/update";
    }

    /**
     * 购物车ID
     *
     * @param id
     */
    public void setId(long id) {
        // Numbers are converted with String.valueOf, so an id of 42 is sent as "42".
        setParam("id", String.valueOf(id));
    }

    /**
     * 商品ID
     *
     * @param goodsId
     */
    public void setGoodsId(long goodsId) {
        setParam("goodsId", String.valueOf(goodsId));
    }

    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    /**
     * 商品数量
     *
     * @param num
     */
    public void setNum(int num) {
        setParam("num", String.valueOf(num));
    }

    /**
     * 规格
     *
     * @param property
     */
    public void setProperty(String property) {
        // Unlike the numeric setters, the value is handed to setParam as given, with no
        // conversion.
        setParam("property", property);
    }
}
