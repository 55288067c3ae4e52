package com.zenvolio.app.module.shopping.bean;

/**
 * One goods of a list (category, brand, search, category tree). Prices are in yuan; commission is
 * what a seller earns on one sale.
 */
public class Goods {

	private long id;
	private String name;
	private String image;
	/**
	 * 2 marks a flash-sale (秒杀) goods in the category tree.
	 */
	private int type;
	/**
	 * Original price; realPrice is the price now asked.
	 */
	private double price;
	private double realPrice;
	private double commission;
	private int sale_count;
	private int cheer_count;
	/**
	 * Whether the current seller has this goods in their store.
	 */
	private boolean isInShop;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public int getType() {
		return type;
	}

	public double getPrice() {
		return price;
	}

	public double getRealPrice() {
		return realPrice;
	}

	public double getCommission() {
		return commission;
	}

	public int getSale_count() {
		return sale_count;
	}

	public int getCheer_count() {
		return cheer_count;
	}

	public boolean isInShop() {
		return isInShop;
	}

	public void setIsInShop(boolean isInShop) {
		this.isInShop = isInShop;
	}
}
