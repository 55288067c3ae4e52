/*
 * Holds the group-buying reply: one currentTime for the whole response plus a list of Good entries
 * under discount. Each Good carries its own start and end times, its prices and flags; the single
 * currentTime is shared by every entry rather than repeated per item. All members are plain
 * accessors, so the class adds no logic on top of AbstractResponse.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class GroupBuyingResponse extends AbstractResponse{

    /**
     * A single value for the whole reply, next to which each entry's startTime and endTime can be
     * read.
     */
    private long currentTime;

    private List<Good> discount;

    public long getCurrentTime() {
        return currentTime;
    }

    public List<Good> getDiscount() {
        return discount;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDiscount(List<Good> discount) {
        this.discount = discount;
    }

    /**
     * One group-buying entry. It has both id and goodsId, so one goods item can appear under more
     * than one entry id.
     */
    public static class Good {

        private int buyRoleNum;

        /**
         * The boolean fields keep the "is" prefix, while their setters are setJoinGroup and
         * setSoldOut, so the property names seen through the accessors differ from the field
         * names.
         */
        private boolean isJoinGroup;

        private boolean isSoldOut;

        private long endTime;

        private long goodsId;

        private String goodsImage;

        private String goodsName;

        /**
         * Prices are doubles; goodsPrice and sellPrice are kept apart, and neither is checked
         * against the other.
         */
        private double goodsPrice;

        private long id;

        private double sellPrice;

        private long startTime;

        public int getBuyRoleNum() {
            return buyRoleNum;
        }

        public void setBuyRoleNum(int buyRoleNum) {
            this.buyRoleNum = buyRoleNum;
        }

        public boolean isJoinGroup() {
            return isJoinGroup;
        }

        public boolean isSoldOut() {
            return isSoldOut;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public long getId() {
            return id;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setJoinGroup(boolean joinGroup) {
            isJoinGroup = joinGroup;
        }

        public void setSoldOut(boolean soldOut) {
            isSoldOut = soldOut;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
