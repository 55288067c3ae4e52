/*
 * Response object that adds one OrderConfirm value, read and written through getT and setT, to the
 * fields inherited from AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.order;

import com.zenvolio.app.module.base.order.bean.OrderConfirm;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class OrderConfirmResponse extends AbstractResponse {

    private OrderConfirm t;

    public OrderConfirm getT() {
        return t;
    }

    public void setT(OrderConfirm t) {
        this.t = t;
    }
}
