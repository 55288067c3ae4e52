/*
 * Click handler that deselects one contact: it sets the contact's checked state to 2, removes it
 * from the activity's selected list, then rebuilds the selected strip and redraws the list
 * adapter.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.zenvolio.app.database.bean.Contact;

class ContactRemoveListener implements View.OnClickListener {

	private final ContactsChooseActivity activity;
	private final Contact contact;

	ContactRemoveListener(ContactsChooseActivity activity, Contact contact) {
		this.activity = activity;
		this.contact = contact;
	}

	@Override
	public void onClick(View v) {
		contact.setIsChecked(2);
		activity.selectedContacts.remove(contact);
		activity.refreshSelected(activity.selectedContacts);
		activity.adapter.notifyDataSetChanged();
	}
}
