/*
 * Holds a single BnbDetailBean in the field bnb, which has no @SerializedName; the getter returns
 * null until the field is set.
 */
package com.zenvolio.app.network.restful.api.request.bnb;

import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class BnbDetailResponse extends AbstractResponse {


    private BnbDetailBean bnb;

    public BnbDetailBean getBnb() {
        return bnb;
    }

    public void setBnb(BnbDetailBean bnb) {
        this.bnb = bnb;
    }



}
