/*
 * Holds the reply to WeChatPayOrderParam: five String fields (ret, ret1, retId, sign, timestamp)
 * with plain accessors on top of AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.pay;

import com.zenvolio.app.network.restful.api.AbstractResponse;

public class WeChatOrderResponse extends AbstractResponse{

    private String ret;

    private String ret1;

    private String retId;

    private String sign;

    /**
     * Kept as a String, so nothing in this class parses or range-checks it.
     */
    private String timestamp;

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
