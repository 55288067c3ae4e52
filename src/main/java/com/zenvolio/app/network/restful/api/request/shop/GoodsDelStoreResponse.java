/*
 * Holds the remove-from-store reply: a single long ret with plain accessors.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.network.restful.api.AbstractResponse;

public class GoodsDelStoreResponse extends AbstractResponse{

    private long ret;

    public long getRet() {
        return ret;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
