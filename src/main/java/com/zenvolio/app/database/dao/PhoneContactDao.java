/*
 * Maps PhoneContact objects, a generated _id plus a name and a phone number, to the PHONE_CONTACT
 * table through greenDAO's AbstractDao callbacks. bindValues writes an entity into a reused
 * statement for the base class's inserts and updates, the readEntity methods build or refresh an
 * entity from a cursor row, and the generated _id is stored back in the entity after insert.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.PhoneContact;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PHONE_CONTACT".
 */
public class PhoneContactDao extends AbstractDao<PhoneContact, Long> {

    public static final String TABLENAME = "PHONE_CONTACT";

    /**
     * Properties of entity PhoneContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PhoneNum = new Property(2, String.class, "phoneNum", false, "PHONE_NUM");
    }

    public PhoneContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; NAME and PHONE_NUM may both be NULL, so a contact with neither
        // value can still be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_CONTACT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE_NUM\" TEXT);"); // 2: phoneNum
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PhoneContact entity) {
        // All three fields are bound only when non-null, so clearing first keeps values from the
        // previous entity out of a reused statement.
        stmt.clearBindings();
 
        // A null id lets SQLite generate the AUTOINCREMENT key for the new row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(3, phoneNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset, returning null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhoneContact readEntity(Cursor cursor, int offset) {
        // Every column is nullable here, so each is checked with isNull before reading, giving
        // null for NULL name or phone number.
        PhoneContact entity = new PhoneContact(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // phoneNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhoneContact entity, int offset) {
        // Overwrites all three fields of the existing object from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(PhoneContact entity, long rowId) {
        // Copies the generated _id into the entity so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhoneContact entity) {
        // Null for a null entity and for a contact not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
