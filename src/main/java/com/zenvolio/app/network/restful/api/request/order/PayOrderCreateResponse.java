/*
 * Response object that extends AbstractResponse with an order id and five string values, each held
 * in its own field with a plain getter and setter and no checks or conversion.
 */
package com.zenvolio.app.network.restful.api.request.order;

import com.zenvolio.app.network.restful.api.AbstractResponse;

public class PayOrderCreateResponse extends AbstractResponse {
    /**
     * Primitive long, so it reads 0 when never set rather than null, unlike the String fields
     * below.
     */
    private long orderId;
    private String ret;
    private String ret1;
    private String retId;
    private String sign;
    /**
     * Held as a String and not parsed into any time type.
     */
    private String timestamp;

    public long getOrderId() {
        return orderId;
    }

    public String getRet() {
        return ret;
    }

    public String getRet1() {
        return ret1;
    }

    public String getRetId() {
        return retId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setRet1(String ret1) {
        this.ret1 = ret1;
    }

    public void setRetId(String retId) {
        this.retId = retId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
