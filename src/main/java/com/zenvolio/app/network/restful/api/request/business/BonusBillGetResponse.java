/*
 * Gson fills bBills from the answer's "bBills" array. getBBills returns that list itself, or null
 * when the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.module.shopping.bean.BonusBill;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of bonus bills.
 */
public class BonusBillGetResponse extends AbstractResponse {
    @SerializedName("bBills")
    private List<BonusBill> bBills;

    public List<BonusBill> getBBills() {
        return bBills;
    }
}
