/*
 * Adds a single OutdoorOrder, read and written through getT and setT, to whatever AbstractResponse
 * already holds.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.OutdoorOrder;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class OrderDetailResponse extends AbstractResponse {

    private OutdoorOrder t;

    public OutdoorOrder getT() {
        return t;
    }

    public void setT(OutdoorOrder t) {
        this.t = t;
    }
}
