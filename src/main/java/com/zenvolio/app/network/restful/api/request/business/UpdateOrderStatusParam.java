/*
 * Builds the order-update request for the shop order update path, with UpdateOrderStatusResponse
 * as its reply type. The two ids and the status are turned into strings with String.valueOf, while
 * the order id and the number are passed on as the strings given.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * 订单操作 关闭 确认收货
 */

public class UpdateOrderStatusParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return UpdateOrderStatusResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.SHOP_API_URL + "/shop/indent/update";
    }
    /**
     * 会员商铺id
     * @param iid
     */
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }
    /**
     * 会员id
     * @param rid
     */
    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    /**
     * 订单id
     * @param id
     */
    public void setId(String id) {
        setParam("id", id);
    }

    /**
     * 0：所有，未支付 1： 已支付 2：锁定 3：关闭 4：借款
     * @param status
     */
    public void setStatus(int status) {
        // The status is sent as its decimal text, so a status of 3 goes out as "3".
        setParam("status", String.valueOf(status));
    }

    /**
     * 收货单号
     *
     */
    public void setNumber(String number) {
        setParam("number", number);
    }
}
