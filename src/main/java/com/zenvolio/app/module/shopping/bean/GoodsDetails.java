/*
 * Holds the data for one goods item: id, name, description, image, two prices, a type code,
 * counters, a commission, a praise flag, a list of GoodsRecommendBean entries and a
 * RecommendTextBean. Each method reads or writes exactly one field with no checks, so no value is
 * derived from another. Any field left unset keeps its Java default of 0, false or null.
 */
package com.zenvolio.app.module.shopping.bean;

import com.zenvolio.app.bean.RecommendTextBean;
import com.zenvolio.app.module.base.homepage.bean.GoodsRecommendBean;

import java.util.List;

public class GoodsDetails {

	private long id;
	private double price;
	/**
	 * Kept apart from price and never computed from it here, so whoever fills the object must set
	 * both.
	 */
	private double realPrice;
	private String name;
	private String desc;
	private String image;
	private int type;
	private int browse_count;
	private int cheer_count;
	private int comment_count;
	private double commission;
	/**
	 * The getter is isPraise() but the setter is setIsPraise(), so the two accessors do not share
	 * one bean property name.
	 */
	private boolean isPraise;
	private int sacle_count;
	/**
	 * The list is stored and returned by reference, so edits made through getPraises() change this
	 * object.
	 */
	private List<GoodsRecommendBean> praises;
	private RecommendTextBean recomm_text;

	public int getBrowse_count() {
		return browse_count;
	}
	public int getCheer_count() {
		return cheer_count;
	}
	public int getComment_count() {
		return comment_count;
	}
	public double getCommission() {
		return commission;
	}
	public String getDesc() {
		return desc;
	}
	public long getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public String getName(){
		return name;
	}
	public List<GoodsRecommendBean> getPraises() {
		return praises;
	}

	public double getPrice() {
		return price;
	}
	public double getRealPrice() {
		return realPrice;
	}
	/**
	 * The accessor pair is named RecommendTextBean while the field is recomm_text, so field-based
	 * and accessor-based naming of this value differ.
	 */
	public RecommendTextBean getRecommendTextBean() {
		return recomm_text;
	}

	public int getSacle_count() {
		return sacle_count;
	}

	public int getType() {
		return type;
	}
	public boolean isPraise() {
		return isPraise;
	}
	public void setBrowse_count(int browse_count) {
		this.browse_count = browse_count;
	}
	public void setCheer_count(int cheer_count) {
		this.cheer_count = cheer_count;
	}
	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setIsPraise(boolean isPraise) {
		this.isPraise = isPraise;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPraises(List<GoodsRecommendBean> praises) {
		this.praises = praises;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setRealPrice(double realPrice) {
		this.realPrice = realPrice;
	}
	public void setRecommendTextBean(RecommendTextBean recomm_text) {
		this.recomm_text = recomm_text;
	}
	public void setSacle_count(int sacle_count) {
		this.sacle_count = sacle_count;
	}

	public void setType(int type) {
		this.type = type;
	}
}
