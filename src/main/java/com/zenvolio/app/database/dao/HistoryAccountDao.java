/*
 * Maps HistoryAccount objects to rows of the HISTORY_ACCOUNT table for greenDAO's base class,
 * which calls bindValues when writing and readEntity or readKey when loading. The key is a text
 * account name, not a generated row id, so getKey and updateKeyAfterInsert both return the value
 * from getPhone(), and the SQLite row id from an insert is not stored. Column positions are shared
 * by the Properties ordinals, the createTable column list, the bind slots (ordinal plus one) and
 * the cursor offsets, so a column change must update all four together.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HistoryAccount;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_ACCOUNT".
 */
public class HistoryAccountDao extends AbstractDao<HistoryAccount, String> {

    public static final String TABLENAME = "HISTORY_ACCOUNT";

    /**
     * Properties of entity HistoryAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. The ordinal is also the column's cursor offset, so
         * ROLE_ID is read at offset + 1.
         */
        public final static Property AccountName = new Property(0, String.class, "accountName", true, "ACCOUNT_NAME");
        public final static Property RoleId = new Property(1, long.class, "roleId", false, "ROLE_ID");
        public final static Property UserImg = new Property(2, String.class, "userImg", false, "USER_IMG");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
    }

    public HistoryAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS "HISTORY_ACCOUNT" (...),
        // which does nothing if the table exists; with false SQLite raises an error when the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ACCOUNT\" (" +
                "\"ACCOUNT_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: accountName
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 1: roleId
                "\"USER_IMG\" TEXT," + // 2: userImg
                "\"USER_NAME\" TEXT);"); // 3: userName
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryAccount entity) {
        // The compiled statement is reused, so clearing comes first; without it a null field
        // skipped below would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // The ACCOUNT_NAME key comes from getPhone(). If it is null, slot 1 stays NULL and the NOT
        // NULL primary key rejects the row.
        String accountName = entity.getPhone();
        if (accountName != null) {
            stmt.bindString(1, accountName);
        }
        stmt.bindLong(2, entity.getRoleId());
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(3, userImg);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HistoryAccount readEntity(Cursor cursor, int offset) {
        HistoryAccount entity = new HistoryAccount(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accountName
            cursor.getLong(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userImg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryAccount entity, int offset) {
        entity.setAccountName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoleId(cursor.getLong(offset + 1));
        entity.setUserImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Returns the existing text key unchanged, because a TEXT primary key is not the row id; rowId
     * is not stored.
     */
    @Override
    protected String updateKeyAfterInsert(HistoryAccount entity, long rowId) {
        return entity.getPhone();
    }

    @Override
    public String getKey(HistoryAccount entity) {
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
