/*
 * Plain data holder for one commission record linked to an order and its goods, with a getter and
 * setter per field and no logic. It has the same order and goods fields as the bonus record but a
 * commission amount and no level.
 */
package com.zenvolio.app.module.shopping.bean;

public class CommissionBill {
	
	/**
	 * Boxed types leave every field null until set, so callers must null-check before unboxing a
	 * value into a primitive.
	 */
	private Long orderId;
	private Integer status;
	private Long orderTime;
	private Long sendTime;
	private String image;
	private String goodsName;
	private Long goodsId;
	private Double commission;
	
	public Double getCommission() {
		return commission;
	}
	public Long getGoodsId() {
		return goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}

	public String getImage() {
		return image;
	}
	public Long getOrderId() {
		return orderId;
	}
	public Long getOrderTime() {
		return orderTime;
	}
	public Long getSendTime() {
		return sendTime;
	}
	public Integer getStatus() {
		return status;
	}
	public void setCommission(Double commission) {
		this.commission = commission;
	}
	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	
	public void setImage(String image) {
		this.image = image;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setOrderTime(Long orderTime) {
		this.orderTime = orderTime;
	}
	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	
	

}
