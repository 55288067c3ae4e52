/*
 * Holds what comes back when a WeChat pay order is created: a sign, a timestamp, retId and two ret
 * values, all kept as strings with plain getters and setters.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.network.restful.api.AbstractResponse;

public class WeixinPayOrderCreateResponse extends AbstractResponse {

    private String sign;
    /**
     * Kept as a string, so no number parsing or time conversion happens in this class.
     */
    private String timestamp;
    private String ret;
    private String retId;
    private String ret1;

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
