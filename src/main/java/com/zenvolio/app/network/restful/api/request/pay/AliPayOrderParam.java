/*
 * Builds the order request sent to ApiUrls.ALI_PAY_ORDER_URL and names AliPayOrderResponse as its
 * reply type. Each setter takes a String and hands it unchanged to the inherited setParam under a
 * fixed key, so only the setters a caller invokes add a parameter.
 */
package com.zenvolio.app.network.restful.api.request.pay;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class AliPayOrderParam extends BaseApiParam{

    @Override
    public Class getResponseClazz(){
        return AliPayOrderResponse.class;
    }

    @Override
    protected String getRestUrl(){
        return ApiUrls.ALI_PAY_ORDER_URL;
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
     * The key sent is "rid", not "roleId", so the Java name and the wire name differ here.
     */
    public void setRoleId(String roleId) {
        setParam("rid",roleId);
    }

    public void setSession(String session) {
        setParam("session",session);
    }
}
