/*
 * Collects the params for the Alipay order request, which goes to a URL under PAY_API_URL rather
 * than baseUrl. It names AlipayOrderCreateResponse as its response class, and each setter stores
 * one named param through setParam. Numeric ids go in as decimal text, so an iid of 7 is stored as
 * "7".
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

/**
 * Creates the Alipay payment of an order; channel says what is paid ("goods" by default).
 */
public class AlipayOrderCreateParam extends BaseApiParam {

    /**
     * The default is set in the constructor, so a later setChannel call writes the same name and
     * changes what is sent.
     */
    public AlipayOrderCreateParam() {
        setParam("channel", "goods");
    }

    @Override
    public Class getResponseClazz() {
        return AlipayOrderCreateResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return ApiUrls.PAY_API_URL + "/api/order.alipay.create";
    }

    public void setGid(String value) {
        setParam("gid", value);
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    public void setPhone(String value) {
        setParam("phone", value);
    }

    public void setSession(String value) {
        setParam("session", value);
    }

    public void setMessage(String value) {
        setParam("message", value);
    }

    public void setChannel(String value) {
        setParam("channel", value);
    }
}
