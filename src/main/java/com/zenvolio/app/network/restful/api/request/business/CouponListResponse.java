/*
 * Gson fills coupon from the "coupon" array, reusing OrderSettleResponse.Coupons as the element
 * type. The list is null when the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of the user's coupons.
 */
public class CouponListResponse extends AbstractResponse {
    @SerializedName("coupon")
    private List<OrderSettleResponse.Coupons> coupon;

    public List<OrderSettleResponse.Coupons> getCoupon() {
        return coupon;
    }
}
