/*
 * Plain result holder carrying a pay-needed flag, an order id and type, two property strings, a
 * count and a keys string. It has no logic and does not implement Serializable.
 */
package com.zenvolio.app.module.outdoors.bean;

public class JoinActivityResult {
    /**
     * The explicit false matches the default a boolean field gets anyway, so a result whose
     * setNeedPay is never called reports that no payment is needed.
     */
    private boolean isNeedPay = false;
    private long orderId;
    private int orderType;
    private String property;
    private String property2;
    private int num;
    private String keys;

    public String getKeys() {
        return keys;
    }

    public int getNum() {
        return num;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getProperty() {
        return property;
    }

    public String getProperty2() {
        return property2;
    }

    public boolean isNeedPay() {
        return isNeedPay;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setNeedPay(boolean needPay) {
        isNeedPay = needPay;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setProperty2(String property2) {
        this.property2 = property2;
    }
}
