/*
 * Holds the reply to IndentDetailParam as a single Order read through getIndent, which stays null
 * until setIndent is called.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.AbstractResponse;

public class IndentDetailResponse extends AbstractResponse{

    private Order indent;

    public Order getIndent() {
        return indent;
    }

    public void setIndent(Order indent) {
        this.indent = indent;
    }
}
