/*
 * Models one order as a flat record: ids, five lifecycle timestamps, counts and money totals,
 * recipient name, phone and address, logistics details, a remark, an explanation, an end flag,
 * line items as GoodsSerial, and discount descriptions as string-keyed maps. Each method reads or
 * writes one field, and none derives one value from another. So total_price is not recomputed from
 * goodsTotalPrice, carriage or item prices, and total_num is not checked against property.size().
 * Callers that change one of these values must keep the others consistent themselves.
 */
package com.zenvolio.app.module.shopping.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Serializing an Order succeeds only if every GoodsSerial in property and every value inside the
 * discountDesc maps is itself serializable. Any non-serializable Object value makes it fail with
 * NotSerializableException.
 */
public class Order implements Serializable{

	private long id;
	private long iid;
	private long rid;
	private long close_time;
	private long create_time;	
	private long payment_time;
	private long finish_time;
	private long send_goods_time;
	private int total_num;
	private double total_price;
	private double goodsTotalPrice;
	private double carriage;
	private int evaluate_number;
	private int pay_number;
	private int status;
	private int type;   //订单类型
	/**
	 * name, phone and address have no access modifier, so classes in this package can read and
	 * write them directly without going through the setters.
	 */
	String name;			//收件人姓名
	String phone;		//收件人电话
	private String transport_number;   //物流单号
	private String indent_uid;
	
	String address; 
	
	private String remark;//订单备注
	private String transport_company;//物流公司
	
	private String explanation;
	
	
	/**
	 * Kept by reference: setProperty stores the caller's list and getProperty returns that same
	 * list, so edits to it change this order.
	 */
	private List<GoodsSerial> property;
	/**
	 * Each map is keyed by String and holds untyped values that readers must cast themselves.
	 * Because the declared type is HashMap, a plain Map cannot be passed to setDiscountDesc.
	 */
	private List<HashMap<String,Object>> discountDesc;
	
	
	public String getAddress() {
		return address;
	}
	public double getGoodsTotalPrice() {
		return goodsTotalPrice;
	}
	public void setGoodsTotalPrice(double goodsTotalPrice) {
		this.goodsTotalPrice = goodsTotalPrice;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getRemark() {
		return remark;
	}
	public String getTransport_company() {
		return transport_company;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setTransport_company(String transport_company) {
		this.transport_company = transport_company;
	}

	/**
	 * Declared after the first accessors but still an ordinary instance field. Its getter is
	 * isEnd() and its setter setEnd(), so the JavaBeans property name is end, not isEnd.
	 */
	private boolean isEnd;
	
	
	public int getPay_number() {
		return pay_number;
	}
	public boolean isEnd() {
		return isEnd;
	}
	public List<GoodsSerial> getProperty() {
		return property;
	}
	public void setProperty(List<GoodsSerial> property) {
		this.property = property;
	}
	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}
	public void setPay_number(int pay_number) {
		this.pay_number = pay_number;
	}
	public long getSend_goods_time() {
		return send_goods_time;
	}
	public void setSend_goods_time(long send_goods_time) {
		this.send_goods_time = send_goods_time;
	}
	public String getTransport_number() {
		return transport_number;
	}
	public void setTransport_number(String transport_number) {
		this.transport_number = transport_number;
	}
	public String getIndent_uid() {
		return indent_uid;
	}
	
	public List<HashMap<String,Object>> getDiscountDesc() {
		return discountDesc;
	}
	public void setDiscountDesc(List<HashMap<String,Object>> discountDesc) {
		this.discountDesc = discountDesc;
	}
	public void setIndent_uid(String indent_uid) {
		this.indent_uid = indent_uid;
	}
	public long getId()	{
		return id;
	}
	public long getIid(){
		return iid;
	}
	public int getStatus(){
		return status;
	}
	public long getClose_time() {
		return close_time;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public double getCarriage() {
		return carriage;
	} 
    public long getCreate_time() {
		return create_time;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	} 
	

    public long getRid() {
		return rid;
	}
	public void setRid(long rid) {
		this.rid = rid;
	}
	public int getType() {
		return type;
	}
	public String getExplanation() {
		return explanation;
	}
	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}
	public int getEvaluate_number() {
		return evaluate_number;
	}
	public long getFinish_time() {
		return finish_time;
	}
	public long getPayment_time() {
		return payment_time;
	}
	public int getTotal_num() {
		return total_num;
	}
	public double getTotal_price() {
		return total_price;
	}
	public void setClose_time(long close_time) {
		this.close_time = close_time;
	}
	public void setCarriage(double carriage) {
		this.carriage = carriage;
	}
	public void setEvaluate_number(int evaluate_number) {
		this.evaluate_number = evaluate_number;
	}
	public void setFinish_time(long finish_time) {
		this.finish_time = finish_time;
	}

	public void setId(long id) {
		this.id = id;
	}
	public void setIid(long iid) {
		this.iid = iid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPayment_time(long payment_time) {
		this.payment_time = payment_time;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotal_num(int total_num) {
		this.total_num = total_num;
	}
	public void setTotal_price(double total_price) {
		this.total_price = total_price;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
}
