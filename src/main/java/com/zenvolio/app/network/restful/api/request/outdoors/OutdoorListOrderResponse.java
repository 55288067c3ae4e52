/*
 * Adds a list of OrderItem in field t to the AbstractResponse fields; getT returns that list
 * itself, or null if never set.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.module.outdoors.bean.OrderItem;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class OutdoorListOrderResponse extends AbstractResponse {

    private List<OrderItem> t;

    public List<OrderItem> getT() {
        return t;
    }

    public void setT(List<OrderItem> t) {
        this.t = t;
    }
}
