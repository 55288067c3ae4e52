/*
 * Fetches cart entries from /shop/carts/get into ShoppingCartResponse. The num and queryTime
 * values are taken as numbers and stored as decimal text through setParam, alongside the rid and
 * iid ids.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class ShoppingCartParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return ShoppingCartResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.baseUrl+"/shop/carts/get";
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
     * 查询数量
     * @param num
     */
    public void setNum(int num) {
        setParam("num", String.valueOf(num));
    }

    /**
     * 查询起始时间
     * @param queryTime
     */
    public void setQueryTime(long queryTime) {
        setParam("queryTime", String.valueOf(queryTime));
    }

    /**
     * String.valueOf(boolean) sends the literal text "true" or "false".
     */
    public void setIsLt(boolean isLt) {
        setParam("isLt", String.valueOf(isLt));
    }
}
