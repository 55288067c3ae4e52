/*
 * Plain data holder for a business user account: login and profile text, sales, income, bonus and
 * commission figures, team counts, and seller and parent codes. Each field has a getter and setter
 * and no logic or validation.
 */
package com.zenvolio.app.module.shopping.bean;

public class BusinessUser {

	/**
	 * Numeric fields are primitives, so an unset value reads as 0 or 0.0 and cannot be told apart
	 * from a real zero; String fields stay null until set.
	 */
	private long rid;

	private String loginName;

	private String account;

	private long iid;

	private String nickname;

	/**
	 * The underscore in this name carries into getImg_path and setImg_path, so anything mapping
	 * properties by accessor name sees the property as img_path.
	 */
	private String img_path;

	private String payAccount;

	private String label;

	private int sex;

	/**
	 * createTime and updateTime are plain long values; no unit or time zone is applied in this
	 * class.
	 */
	private long createTime;

	private long updateTime;

	/**
	 * Money figures such as income, sales, bonus and commission are doubles, so decimal amounts
	 * like 0.1 are held only approximately and sums can drift in the last digits.
	 */
	private double monthIncome;

	private int totalSalesNum;

	private double totalSales;

	private long monthSalesNum;

	private double monthSales;

	private int teamNum;

	private int team1Num;

	private int superRid1;

	private int superRid2;

	private double totalBonus;

	/**
	 * hasBonus and hasCommission are doubles despite the has prefix, so their accessors are
	 * getHasBonus and getHasCommission, not boolean-style is methods.
	 */
	private double hasBonus;

	private double team1Bonus;

	private double totalCommission;

	private double hasCommission;

	private double totalIncome;

	/**
	 * A raw int with no named constants in this class; any value is accepted as given.
	 */
	private int accountType;

	/**
	 * sellerCode and parentCode are free text with no format check here.
	 */
	private String sellerCode;

	private String parentCode;

	public String getAccount() {
		return account;
	}

	public int getAccountType() {
		return accountType;
	}

	public long getCreateTime() {
		return createTime;
	}

	public double getHasBonus() {
		return hasBonus;
	}

	public double getHasCommission() {
		return hasCommission;
	}

	public long getIid() {
		return iid;
	}

	public String getImg_path() {
		return img_path;
	}

	public String getLabel() {
		return label;
	}

	public String getLoginName() {
		return loginName;
	}

	public double getMonthIncome() {
		return monthIncome;
	}

	public double getMonthSales() {
		return monthSales;
	}

	public long getMonthSalesNum() {
		return monthSalesNum;
	}

	public String getNickname() {
		return nickname;
	}

	public String getParentCode() {
		return parentCode;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public long getRid() {
		return rid;
	}

	public String getSellerCode() {
		return sellerCode;
	}

	public int getSex() {
		return sex;
	}

	public int getSuperRid1() {
		return superRid1;
	}

	public int getSuperRid2() {
		return superRid2;
	}

	public double getTeam1Bonus() {
		return team1Bonus;
	}

	public int getTeam1Num() {
		return team1Num;
	}

	public int getTeamNum() {
		return teamNum;
	}

	public double getTotalBonus() {
		return totalBonus;
	}

	public double getTotalCommission() {
		return totalCommission;
	}

	public double getTotalIncome() {
		return totalIncome;
	}

	public double getTotalSales() {
		return totalSales;
	}

	public int getTotalSalesNum() {
		return totalSalesNum;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	/**
	 * Setters assign without checks, so negative amounts, zero counts or null strings are stored
	 * exactly as passed.
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setHasBonus(double hasBonus) {
		this.hasBonus = hasBonus;
	}

	public void setHasCommission(double hasCommission) {
		this.hasCommission = hasCommission;
	}

	public void setIid(long iid) {
		this.iid = iid;
	}

	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMonthIncome(double monthIncome) {
		this.monthIncome = monthIncome;
	}

	public void setMonthSales(double monthSales) {
		this.monthSales = monthSales;
	}

	public void setMonthSalesNum(long monthSalesNum) {
		this.monthSalesNum = monthSalesNum;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public void setRid(long rid) {
		this.rid = rid;
	}

	public void setSellerCode(String sellerCode) {
		this.sellerCode = sellerCode;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSuperRid1(int superRid1) {
		this.superRid1 = superRid1;
	}

	public void setSuperRid2(int superRid2) {
		this.superRid2 = superRid2;
	}

	public void setTeam1Bonus(double team1Bonus) {
		this.team1Bonus = team1Bonus;
	}

	public void setTeam1Num(int team1Num) {
		this.team1Num = team1Num;
	}

	public void setTeamNum(int teamNum) {
		this.teamNum = teamNum;
	}

	public void setTotalBonus(double totalBonus) {
		this.totalBonus = totalBonus;
	}

	public void setTotalCommission(double totalCommission) {
		this.totalCommission = totalCommission;
	}

	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}

	public void setTotalSales(double totalSales) {
		this.totalSales = totalSales;
	}

	public void setTotalSalesNum(int totalSalesNum) {
		this.totalSalesNum = totalSalesNum;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
