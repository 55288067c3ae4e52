/*
 * Reads and writes the user DAO session's contacts, each scoped by the owning role id, and tells
 * registered listeners about single inserts and updates. One shared instance from getInstance
 * holds the listener list, so listeners added anywhere see notifications from every caller.
 * Database methods print and swallow their exceptions and log elapsed time through EventStats.
 * Bulk saves and deletes fire no notification, so listeners only hear from saveContact and
 * updateContactInfos.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.dao.ContactDao;
import com.zenvolio.app.util.EventStats;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class ContactHandler {

    private static ContactHandler instance = null;

    private ContactHandler() {}

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls get the same
     * object.
     */
    public synchronized static ContactHandler getInstance() {
        if (instance == null) {
            instance = new ContactHandler();
        }
        return instance;
    }

    /**
     * Created on the first addListener and null until then, which notifyContactChanged and
     * removeListener check for.
     */
    private ArrayList<ContactChangeListener> listeners;

    public List<Contact> getContacts(long myRoleId) {
        long t1 = System.currentTimeMillis();
        List<Contact> list = null;
        try {
            list = AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(myRoleId), new WhereCondition[0])
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("ContactHandler", "getContacts() cost time " + (System.currentTimeMillis() - t1));

        // Null if the query threw; an empty list when the role simply has no contacts.
        return list;
    }

    /**
     * Calls listeners in registration order on the caller's thread; type is 0 from saveContact and
     * 2 from updateContactInfos.
     */
    public void notifyContactChanged(int type, Contact contact) {
        if (listeners != null) {
            for (ContactChangeListener listener : listeners) {
                listener.onContactChanged(type, contact);
            }
        }
    }

    public void addListener(ContactChangeListener listener) {
        if (listeners == null) {
            listeners = (new ArrayList<ContactChangeListener>());
        }
        // Adding the same listener twice keeps one entry, so it is not called twice for one
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void saveContact(final Contact contact) {
        try {
            long t1 = System.currentTimeMillis();
            // A contact counts as present when both its role id and id match; limit(1) lets
            // unique() return the first such row or null.
            Contact c = (Contact) AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(contact.getMyRoleId()),
                            new WhereCondition[]{ContactDao.Properties.Id.eq(contact.getId())})
                    .limit(1).unique();

            // An existing contact is left unchanged and no listener fires; updateContactInfos is
            // the path for changing its fields.
            if (c == null) {
                AppApplication.getUserDaoSession().getContactDao().insert(contact);
                notifyContactChanged(0, contact);
            }
            EventStats.trackEvent("ContactHandler", "saveContact() cost time " + (System.currentTimeMillis() - t1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the whole list only if this role has no contacts yet; otherwise the list is ignored.
     * To replace contacts, call deleteAll first. No listener is notified either way.
     */
    public void saveContactList(List<Contact> clist, long myRoleId) {
        try {

            long t1 = System.currentTimeMillis();
            long count = AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(myRoleId), new WhereCondition[0])
                    .count();

            // the list is only stored when nothing is saved for this role yet
            if (0L == count) {
                // insertInTx writes all contacts in one transaction, so an exception leaves none
                // of them stored.
                AppApplication.getUserDaoSession().getContactDao().insertInTx(clist);

                // Timing is logged only when the list was inserted.
                EventStats.trackEvent("ContactHandler", "saveContactList() cost time " + (System.currentTimeMillis() - t1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateContactInfos(final Contact contact, long myRoleId) {
        try {
            long t1 = System.currentTimeMillis();
            // Matches on the contact's id and the given role id, not the passed contact's own role
            // id.
            Contact c = (Contact) AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.Id.eq(contact.getId()),
                            new WhereCondition[]{ContactDao.Properties.MyRoleId.eq(myRoleId)})
                    .limit(1).unique();

            // Only sex, level, nickname, image path and title are copied; other stored fields keep
            // their values. A contact that is not stored yet is not inserted.
            if (c != null) {
                c.setSex(contact.getSex());
                c.setLevel(contact.getLevel());
                c.setNickename(contact.getNickename());
                c.setImgPath(contact.getImgPath());
                c.setTitle(contact.getTitle());

                AppApplication.getUserDaoSession().getContactDao().update(c);
                // Listeners receive the passed contact, not the updated stored row.
                notifyContactChanged(2, contact);
            }

            EventStats.trackEvent("ContactHandler", "updateContactInfos() cost time " + (System.currentTimeMillis() - t1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteContact(final Contact contact) {
        try {
            long t1 = System.currentTimeMillis();
            // Deletes by role id and id without notifying listeners; loaded entities are not
            // detached from the session.
            AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(contact.getMyRoleId()),
                            new WhereCondition[]{ContactDao.Properties.Id.eq(contact.getId())})
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            EventStats.trackEvent("ContactHandler", "deleteContact() cost time " + (System.currentTimeMillis() - t1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every contact of the role, which lets saveContactList store a fresh list afterwards.
     */
    public void deleteAll(long myRoleId) {
        try {
            long t1 = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(myRoleId), new WhereCondition[0])
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            EventStats.trackEvent("ContactHandler", "deleteAll() cost time " + (System.currentTimeMillis() - t1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeListener(ContactChangeListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
