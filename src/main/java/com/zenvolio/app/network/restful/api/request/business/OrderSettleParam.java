/*
 * Builds the cart checkout request for /shop/shopCart/settle, read as OrderSettleResponse, the
 * same reply type ShopSettleParam uses. The cart ids go in one string passed as given, while rid
 * and iid are longs stored as decimal text.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

//购物车结算参数
public class OrderSettleParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return OrderSettleResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/shopCart/settle";
    }

    /**
     * 购物车IDs
     * @param cartIds
     */
    public void setCartIds(String cartIds) {
        setParam("cartIds", cartIds);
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
