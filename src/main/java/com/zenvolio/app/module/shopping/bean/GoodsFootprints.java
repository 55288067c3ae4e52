/*
 * Holds one goods record with more fields than GoodsDetails: brand and type ids, several text
 * blobs, counters, listing and delisting times, a creation time, and a price pair kept as float.
 * Each accessor reads or writes one field with no checks. Nothing here links goodsId to id, links
 * goods_uid to either of them, or derives realPrice from price. Unlike GoodsSerial and Order, the
 * class does not implement Serializable.
 */
package com.zenvolio.app.module.shopping.bean;

public class GoodsFootprints {
	/**
	 * This numeric id is separate from the String goodsId and the String goods_uid; separate
	 * setters fill the three and they are never compared here.
	 */
	private long id;
	private long brand_id;
	private long type_id;
	private String name;
	private String image;
	/**
	 * A single String held alongside image; this class does not split it into separate images.
	 */
	private String images;
	/**
	 * attributes, skus, desc and detailinfo are plain Strings, and no parsing or format check is
	 * done on them here.
	 */
	private String attributes;
	private String skus;
	private String desc;
	private String detailinfo;
	private double commission;
	private int collect_count;
	private int carriage;
	private int rank_score;
	private int type;
	private int status;
	private int sale_count;
	private int comment_count;
	private int cheer_count;
	/**
	 * Both times are longs with no ordering check, so downline_time is not required to come after
	 * online_time.
	 */
	private long online_time;		//上架时间
	private long downline_time;		//下架时间
	private long create_time;
	private long iid;
	private int number;
	private String goodsId;
	private String keyWord;
	/**
	 * price and realPrice are float here but double in GoodsDetails and GoodsSerial. Copying a
	 * value from here to there widens it exactly, while copying back narrows it and can lose
	 * precision: a double 19.99 is stored as the nearest float.
	 */
	private float price;
	private float realPrice;
	private String goods_uid;
	private String send_address;

	public String getAttributes() {
		return attributes;
	}
	public long getBrand_id() {
		return brand_id;
	}
	public int getCarriage() {
		return carriage;
	}
	public int getCheer_count() {
		return cheer_count;
	}
	public int getCollect_count() {
		return collect_count;
	}
	public int getComment_count() {
		return comment_count;
	}
	public double getCommission() {
		return commission;
	}
	public long getCreate_time() {
		return create_time;
	}
	public String getDesc() {
		return desc;
	}
	public String getDetailinfo() {
		return detailinfo;
	}
	public long getDownline_time() {
		return downline_time;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public String getGoods_uid() {
		return goods_uid;
	}
	public long getId() {
		return id;
	}
	public long getIid() {
		return iid;
	}
	public String getImage() {
		return image;
	}
	public String getImages() {
		return images;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public String getName(){
		return name;
	}
	public int getNumber() {
		return number;
	}
	public long getOnline_time() {
		return online_time;
	}
	public float getPrice() {
		return price;
	}
	public int getRank_score() {
		return rank_score;
	}
	public float getRealPrice() {
		return realPrice;
	}

	public int getSale_count() {
		return sale_count;
	}

	public String getSend_address() {
		return send_address;
	}

	public String getSkus() {
		return skus;
	}
	public int getStatus() {
		return status;
	}
	public int getType() {
		return type;
	}

	public long getType_id() {
		return type_id;
	}
	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}
	public void setBrand_id(long brand_id) {
		this.brand_id = brand_id;
	}
	public void setCarriage(int carriage) {
		this.carriage = carriage;
	}
	public void setCheer_count(int cheer_count) {
		this.cheer_count = cheer_count;
	}
	public void setCollect_count(int collect_count) {
		this.collect_count = collect_count;
	}
	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setDetailinfo(String detailinfo) {
		this.detailinfo = detailinfo;
	}
	public void setDownline_time(long downline_time) {
		this.downline_time = downline_time;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	/**
	 * The parameter is named goods_id, but it is written to goods_uid and no other field is
	 * touched.
	 */
	public void setGoods_uid(String goods_id) {
		this.goods_uid = goods_id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIid(long iid) {
		this.iid = iid;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setOnline_time(long online_time) {
		this.online_time = online_time;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public void setRank_score(int rank_score) {
		this.rank_score = rank_score;
	}
	public void setRealPrice(float realPrice) {
		this.realPrice = realPrice;
	}

	public void setSale_count(int sale_count) {
		this.sale_count = sale_count;
	}
	public void setSend_address(String send_address) {
		this.send_address = send_address;
	}
	public void setSkus(String skus) {
		this.skus = skus;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setType_id(long type_id) {
		this.type_id = type_id;
	}
}
