/*
 * Removes one contact from the invite selection. It clears the checked flag, redraws the full
 * contact list and drops the contact from selectedContacts. It disables send when no contacts
 * remain, then calls refreshSelected.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

class SelectedContactRemoveClickListener implements View.OnClickListener {

	final PhoneContactInviteActivity activity;
	final ContactItem contact;

	SelectedContactRemoveClickListener(PhoneContactInviteActivity activity, ContactItem contact) {
		this.activity = activity;
		this.contact = contact;
	}

	@Override
	public void onClick(View v) {
		contact.checked = false;
		activity.contactAdapter.notifyDataSetChanged();
		activity.selectedContacts.remove(contact);
		// 没有已选联系人时禁用发送按钮
		if(activity.selectedContacts.size()== 0){
			activity.sendButton.setEnabled(false);
		}
		activity.refreshSelected();
	}

}
