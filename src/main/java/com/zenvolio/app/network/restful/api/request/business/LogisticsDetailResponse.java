/*
 * Wraps the tracking reply as one Logistics object named result, which is null until setResult
 * assigns it.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.module.shopping.bean.Logistics;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class LogisticsDetailResponse extends AbstractResponse{

    private Logistics result;

    public Logistics getResult() {
        return result;
    }

    public void setResult(Logistics result) {
        this.result = result;
    }
}
