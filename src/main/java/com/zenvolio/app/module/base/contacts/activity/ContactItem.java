/*
 * Plain mutable record for one phone contact on the invite screen, holding its index letter, name,
 * number and selection state.
 */
package com.zenvolio.app.module.base.contacts.activity;

// 联系人数据实体
public class ContactItem {

	public ContactItem(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	final PhoneContactInviteActivity activity;
	// 排序的key值
	public String sortKey;
	// 姓名
	public String name;
	// 手机号码
	public String phoneNum;
	// 是否被选中
	public boolean checked;
}
