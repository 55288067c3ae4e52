/*
 * Receives contact changes from ContactHandler with a type code.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.database.bean.Contact;

public interface ContactChangeListener {

    void onContactChanged(int type, Contact contact);
}
