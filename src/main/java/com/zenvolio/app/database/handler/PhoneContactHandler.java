/*
 * Loads and stores phone contacts in the user's greenDAO session, timing each call and reporting
 * the elapsed milliseconds through EventStats. The timing event is sent after the catch, so it
 * fires on failure too.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.PhoneContact;

import java.util.List;

public class PhoneContactHandler {

	/**
	 * Returns every stored contact, or null if loading throws.
	 */
	public static List<PhoneContact> getPhoneContactList() {

		long startTime = System.currentTimeMillis();
		List<PhoneContact> phoneContactList = null;
		try{
			phoneContactList = AppApplication.getUserDaoSession().getPhoneContactDao().loadAll();
		}catch (Exception e){
			e.printStackTrace();
		}
		EventStats.trackEvent("PhoneContactHandler",
				"getPhoneContactList() cost time "
						+ (System.currentTimeMillis() - startTime));

		return phoneContactList;
	}

	public static void savePhoneContact(PhoneContact contact) {

		long startTime = System.currentTimeMillis();
		try{
			// This is a plain insert, not insertOrReplace, so a contact whose key already exists
			// fails and the error is only printed.
			AppApplication.getUserDaoSession().getPhoneContactDao().insert(contact);
		}catch (Exception e){
			e.printStackTrace();
		}
		EventStats.trackEvent("PhoneContactHandler",
				"savePhoneContact() cost time "
						+ (System.currentTimeMillis() - startTime));
	}

	public static void saveAllPhoneContactList(List<PhoneContact> list){

		long startTime = System.currentTimeMillis();
		try{
			// insertInTx writes the whole list in one transaction, so an error leaves none of the
			// batch stored. The list is appended to existing rows rather than replacing them.
			AppApplication.getUserDaoSession().getPhoneContactDao().insertInTx(list);
		}catch (Exception e){
			e.printStackTrace();
		}
		EventStats.trackEvent("PhoneContactHandler",
				"saveAllPhoneContactList() cost time "
						+ (System.currentTimeMillis() - startTime));
	}

}
