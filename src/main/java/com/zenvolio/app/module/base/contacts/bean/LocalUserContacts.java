/*
 * Adds an isWait flag to UserContacts; it stays false until a caller sets it.
 */
package com.zenvolio.app.module.base.contacts.bean;

import com.zenvolio.app.network.restful.api.request.account.UserContacts;

public class LocalUserContacts extends UserContacts {

    public boolean isWait = false;
}
