/*
 * Builds the parameters that create a WeChat pay order at the pay service's create path, with
 * replies typed as WeixinPayOrderCreateResponse. The constructor stores a default channel of
 * "goods". The string setters skip null or empty values, so an empty channel leaves that default
 * in place, and an empty phone, message, gid or session leaves its key unset.
 */
package com.zenvolio.app.network.restful.api.request.business;

import android.text.TextUtils;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

public class WeixinPayOrderCreateParam extends BaseApiParam {

    public WeixinPayOrderCreateParam() {
        setParam("channel", "goods");
    }

    @Override
    public Class getResponseClazz() {
        return WeixinPayOrderCreateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.PAY_API_URL + "/api/order.wechat.create";
    }

    /**
     * 支付来源，商品支付api统一标识为goods
     */
    public void setChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            setParam("channel", channel);
        }
    }

    /**
     * 联系手机
     */
    public void setPhone(String phone) {
        // The phone is sent under the key "mobile", and the message below under "remark".
        if (!TextUtils.isEmpty(phone)) {
            setParam("mobile", phone);
        }
    }

    /**
     * 留言
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            setParam("remark", message);
        }
    }

    /**
     * 总店铺ID
     */
    public void setGid(String gid) {
        if (!TextUtils.isEmpty(gid)) {
            setParam("gid", gid);
        }
    }

    /**
     * Unlike the string setters, these always set their key, so a value of 0 is sent as "0".
     */
    public void setIid(long iid) {
        setParam("iid", String.valueOf(iid));
    }

    public void setRid(long rid) {
        setParam("rid", String.valueOf(rid));
    }

    public void setSession(String session) {
        if (!TextUtils.isEmpty(session)) {
            setParam("session", session);
        }
    }
}
