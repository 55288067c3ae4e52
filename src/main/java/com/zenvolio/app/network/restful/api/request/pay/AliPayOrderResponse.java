/*
 * Holds the reply to AliPayOrderParam: two String fields, ret and retId, with plain accessors on
 * top of AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.pay;

import com.zenvolio.app.network.restful.api.AbstractResponse;

public class AliPayOrderResponse extends AbstractResponse {

    private String ret;

    private String retId;

    public String getRet() {
        return ret;
    }

    public String getRetId() {
        return retId;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setRetId(String retId) {
        this.retId = retId;
    }
}
