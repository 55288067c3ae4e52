/*
 * Carries the order-list reply as a list of Order objects plus an int size. Size is its own field
 * and is not derived from the list, so the two can differ; the list stays null until setList runs.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class IndentListResponse extends AbstractResponse{

    private int size;
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public int getSize() {
        return size;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
