package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The distributor account and the pay account bound to it.
 */
public class BindAccountGetResponse extends AbstractResponse {
    @SerializedName("distributor")
    private BusinessUser distributor;

    public BusinessUser getDistributor() {
        return distributor;
    }
}
