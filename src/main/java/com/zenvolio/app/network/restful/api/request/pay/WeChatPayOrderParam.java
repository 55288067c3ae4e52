/*
 * Builds the order request sent to ApiUrls.WE_CHAT_PAY_ORDER_URL and names WeChatOrderResponse as
 * its reply type. Its setters and keys match AliPayOrderParam one for one, and each passes its
 * String unchanged to setParam.
 */
package com.zenvolio.app.network.restful.api.request.pay;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class WeChatPayOrderParam extends BaseApiParam{

    @Override
    public Class getResponseClazz(){
        return WeChatOrderResponse.class;
    }

    @Override
    protected String getRestUrl(){
        return ApiUrls.WE_CHAT_PAY_ORDER_URL;
    }

    public void setChannel(String channel) {
        setParam("channel",channel);
    }

    public void setDesc(String desc) {
        setParam("desc",desc);
    }

    public void setGid(String gid) {
        setParam("gid",gid);
    }

    public void setIid(String iid) {
        setParam("iid",iid);
    }

    public void setMobile(String mobile) {
        setParam("mobile",mobile);
    }

    public void setRemark(String remark) {
        setParam("remark",remark);
    }

    /**
     * The key sent is "rid", not "roleId", as in AliPayOrderParam.
     */
    public void setRoleId(String roleId) {
        setParam("rid",roleId);
    }

    public void setSession(String session) {
        setParam("session",session);
    }
}
