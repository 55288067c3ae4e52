/*
 * Holds a list of BnbPackBean entries in the field packs; the getter returns the stored list
 * reference, so changes to that list show through here.
 */
package com.zenvolio.app.network.restful.api.request.bnb;

import com.zenvolio.app.module.base.bnb.bean.BnbPackBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class BnbPackageResponse extends AbstractResponse {

    private List<BnbPackBean> packs;

    public List<BnbPackBean> getPacks() {
        return packs;
    }

    public void setPacks(List<BnbPackBean> packs) {
        this.packs = packs;
    }

}
