/*
 * Builds a settle request for /shop/order/settle and reuses OrderSettleResponse, the same reply
 * type as the cart settle in OrderSettleParam. Key and property are strings passed as given, while
 * num, type, rid and iid are written as decimal text; for example, setNum(3) stores "3".
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

//订单结算参数
public class ShopSettleParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return OrderSettleResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/order/settle";
    }

    public void setKey(String key) {
        setParam("key", key);
    }

    //购买数量
    public void setNum(int num) {
        setParam("num",String.valueOf(num));
    }

    public void setProperty(String property) {
        setParam("property", property);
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

    /**
     * 类型
     * @param type
     */
    public void setType(int type) {
        setParam("type",String.valueOf(type));
    }
}
