/*
 * Holds order confirmation data as a plain mutable bean: two lists of OrderDisplay entries, the
 * coupons from OrderSettleResponse, the carriage, the amount to pay, the total price and a remark.
 * Each getter returns its field and each setter stores its argument without checks, so lists are
 * kept by reference and not copied.
 */
package com.zenvolio.app.module.base.order.bean;

import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;

import java.util.List;

public class OrderConfirm {

    /**
     * Both display lists and the coupons stay null until their setters run, so their getters
     * return null rather than empty lists until then.
     */
    private List<OrderDisplay> disp1;
    private List<OrderDisplay> disp2;
    private List<OrderSettleResponse.Coupons> coupons;

    /**
     * The three amounts default to 0 until set, and nothing here ties needPay to totalPrice or
     * carriage.
     */
    private double carriage;
    private double needPay;
    private double totalPrice;
    private String remark;

    public double getCarriage() {
        return carriage;
    }

    public List<OrderSettleResponse.Coupons> getCoupons() {
        return coupons;
    }

    public List<OrderDisplay> getDisp1() {
        return disp1;
    }

    public List<OrderDisplay> getDisp2() {
        return disp2;
    }

    public double getNeedPay() {
        return needPay;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public void setCoupons(List<OrderSettleResponse.Coupons> coupons) {
        this.coupons = coupons;
    }

    public void setDisp1(List<OrderDisplay> disp1) {
        this.disp1 = disp1;
    }

    public void setDisp2(List<OrderDisplay> disp2) {
        this.disp2 = disp2;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
