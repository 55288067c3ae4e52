/*
 * Stores LocalUserRole objects, a role id plus a JSON text, in the LOCAL_USER_ROLE table through
 * greenDAO's AbstractDao callbacks. Unlike the tables with a generated _id, the key here is
 * ROLE_ID itself, so the entity's roleId is both its identity and the row's key.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalUserRole;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_USER_ROLE".
 */
public class LocalUserRoleDao extends AbstractDao<LocalUserRole, Long> {

    public static final String TABLENAME = "LOCAL_USER_ROLE";

    /**
     * Properties of entity LocalUserRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RoleId = new Property(0, Long.class, "roleId", true, "ROLE_ID");
        public final static Property UserRoleJson = new Property(1, String.class, "userRoleJson", false, "USER_ROLE_JSON");
    }

    public LocalUserRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT makes ROLE_ID the SQLite rowid, so a plain
        // insert of a roleId already present violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_USER_ROLE\" (" +
                "\"ROLE_ID\" INTEGER PRIMARY KEY ," + // 0: roleId
                "\"USER_ROLE_JSON\" TEXT);"); // 1: userRoleJson
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalUserRole entity) {
        // Clearing first keeps a skipped null field from inheriting the value bound for the
        // previous entity on this reused statement.
        stmt.clearBindings();
 
        Long roleId = entity.getRoleId();
        // A null roleId leaves the parameter NULL and SQLite picks a rowid one above the current
        // largest, for example 1 on an empty table; updateKeyAfterInsert stores it in roleId.
        if (roleId != null) {
            stmt.bindLong(1, roleId);
        }
 
        String userRoleJson = entity.getUserRoleJson();
        if (userRoleJson != null) {
            stmt.bindString(2, userRoleJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the two columns starting at offset, turning NULL into null for
     * both.
     */
    @Override
    public LocalUserRole readEntity(Cursor cursor, int offset) {
        LocalUserRole entity = new LocalUserRole(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // roleId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userRoleJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalUserRole entity, int offset) {
        // Refreshes an existing object in place, including clearing userRoleJson to null when the
        // column is NULL.
        entity.setRoleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserRoleJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalUserRole entity, long rowId) {
        // The returned rowId equals ROLE_ID because that column aliases the rowid.
        entity.setRoleId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalUserRole entity) {
        if(entity != null) {
            return entity.getRoleId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
