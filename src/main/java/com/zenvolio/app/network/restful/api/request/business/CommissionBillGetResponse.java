/*
 * Gson fills cBills from the answer's "cBills" array of CommissionBill. getCBills returns it as
 * is, or null when that key is missing.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.module.shopping.bean.CommissionBill;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of commission bills.
 */
public class CommissionBillGetResponse extends AbstractResponse {
    @SerializedName("cBills")
    private List<CommissionBill> cBills;

    public List<CommissionBill> getCBills() {
        return cBills;
    }
}
