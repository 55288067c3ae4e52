/*
 * Holds one BnbPackageDetailBean in the field pack, without a @SerializedName; getPack returns the
 * stored reference, which is null until set.
 */
package com.zenvolio.app.network.restful.api.request.bnb;

import com.zenvolio.app.module.base.bnb.bean.BnbPackageDetailBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class BnbPackageDetailResponse extends AbstractResponse {


    private BnbPackageDetailBean pack;

    public BnbPackageDetailBean getPack() {
        return pack;
    }

    public void setPack(BnbPackageDetailBean pack) {
        this.pack = pack;
    }

}
