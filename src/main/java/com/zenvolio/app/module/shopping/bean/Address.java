package com.zenvolio.app.module.shopping.bean;

/**
 * The delivery address of an order, as the order keeps it: JSON with province, city, county and
 * detail.
 */
public class Address {

	private String province;
	private String city;
	private String county;
	private String detail;

	/**
	 * The parts run together, as the confirm page shows them: "浙江省杭州市西湖区文三路1号". A missing
	 * part is left out.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[]{province, city, county, detail}) {
			if (part != null) {
				sb.append(part);
			}
		}
		return sb.toString();
	}
}
