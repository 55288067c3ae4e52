/*
 * Holds the account reply: a BusinessUser distributor and a long time value, both plain fields set
 * only through their setters.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app.network.restful.api.AbstractResponse;

//我的账户获取结果
public class MyAccountResponse extends AbstractResponse{

    private BusinessUser distributor;	//分销商信息
    /**
     * Stored as a long and passed through unchanged; nothing here converts or checks it.
     */
    private long time;

    public BusinessUser getDistributor() {
        return distributor;
    }

    public long getTime() {
        return time;
    }

    public void setDistributor(BusinessUser distributor) {
        this.distributor = distributor;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
