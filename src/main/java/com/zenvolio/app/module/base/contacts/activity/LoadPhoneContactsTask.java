/*
 * Builds the invite screen's contact list in the background. Contacts come from the local store,
 * or from the phone when the store is empty. They are grouped into indexMap by the uppercase first
 * letter of their pinyin initials, and the groups are appended to activity.contacts in side-letter
 * order. onPostExecute then hides the progress and binds a ContactPhoneAdapter.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.AsyncTask;

import com.zenvolio.app.util.PinyinUtil;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.database.handler.PhoneContactHandler;
import com.zenvolio.app.module.base.contacts.adapter.ContactPhoneAdapter;
import com.zenvolio.app.module.base.contacts.remark.PhoneContactLoader;

import java.util.ArrayList;
import java.util.List;

class LoadPhoneContactsTask extends AsyncTask<Object, Object, ArrayList<ContactItem>> {

	final PhoneContactInviteActivity activity;

	LoadPhoneContactsTask(PhoneContactInviteActivity activity) {
		this.activity = activity;
	}

	protected ArrayList<ContactItem> loadContacts(Object... params) {
		List<PhoneContact> phoneContacts = PhoneContactHandler.getPhoneContactList();
		// An empty store triggers a fresh read from the phone, which is saved back so later loads
		// use the store.
		if (phoneContacts == null || phoneContacts.size() == 0) {
			phoneContacts = PhoneContactLoader.loadPhoneContacts(activity.getApplicationContext());
			PhoneContactHandler.saveAllPhoneContactList(phoneContacts);
		}

		// Every side letter gets an empty bucket up front, so the merge loop below can read each
		// bucket without a null check.
		for (int i = 0; i < PhoneContactInviteActivity.sideLetters.length; i++) {
			activity.indexMap.put(PhoneContactInviteActivity.sideLetters[i], new ArrayList<ContactItem>());
		}

		// 根据姓名的首字母，将联系人放到对应的联系人列表中
		for (PhoneContact phoneContact : phoneContacts) {
			ContactItem contact = new ContactItem(activity);
			contact.name = phoneContact.getName();
			contact.phoneNum = phoneContact.getPhoneNum();
			String firstLetter = PinyinUtil.toPinyinInitials(
					contact.name).toUpperCase();
			contact.sortKey = firstLetter.charAt(0) + "";
			contact.checked = false;
			ArrayList<ContactItem> friendsInIndex = activity.indexMap
					.get(contact.sortKey);
			// A first letter with no bucket, such as a digit initial "1", falls into "#", which
			// must be one of the side letters.
			if (friendsInIndex == null) {
				contact.sortKey = "#";
				activity.indexMap.get("#").add(contact);
				continue;
			}
			friendsInIndex.add(contact);
		}

		// 按索引字母的顺序合并各分组
		for (int i = 0; i < PhoneContactInviteActivity.sideLetters.length; i++) {
			ArrayList<ContactItem> friendsInIndex = activity.indexMap
					.get(PhoneContactInviteActivity.sideLetters[i]);
			if (friendsInIndex.size() != 0) {
				activity.contacts.addAll(friendsInIndex);
			}
		}

		return activity.contacts;
	}

	protected void showContacts(ArrayList<ContactItem> result) {
		activity.hideProgress();
		activity.contactAdapter = new ContactPhoneAdapter(activity.contacts, activity);
		activity.inviteList.setAdapter(activity.contactAdapter);
		super.onPostExecute(result);
	}

	@Override
	protected ArrayList<ContactItem> doInBackground(Object[] params) {
		return loadContacts(params);
	}

	@Override
	protected void onPostExecute(ArrayList<ContactItem> result) {
		showContacts(result);
	}

}
