/*
 * Maps LocalRoleProfile objects to rows of the LOCAL_ROLE_PROFILE table through the callbacks
 * greenDAO's AbstractDao calls for inserts, loads and updates. createTable defines the five
 * columns, bindValues copies an entity into a compiled statement, and the two readEntity methods
 * build or refresh an entity from a cursor row. A column's position must agree across Properties,
 * createTable, the bind indexes and the cursor offsets, so any added or moved column changes all
 * four.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalRoleProfile;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_ROLE_PROFILE".
 */
public class LocalRoleProfileDao extends AbstractDao<LocalRoleProfile, Long> {

    public static final String TABLENAME = "LOCAL_ROLE_PROFILE";

    /**
     * Properties of entity LocalRoleProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is also the column's cursor offset and one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MyRoleId = new Property(1, long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property RoleId = new Property(2, long.class, "roleId", false, "ROLE_ID");
        public final static Property RoleNickName = new Property(3, String.class, "roleNickName", false, "ROLE_NICK_NAME");
        public final static Property ProfileStr = new Property(4, String.class, "profileStr", false, "PROFILE_STR");
    }

    public LocalRoleProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against a
        // database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_ROLE_PROFILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MY_ROLE_ID\" INTEGER NOT NULL ," + // 1: myRoleId
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 2: roleId
                "\"ROLE_NICK_NAME\" TEXT," + // 3: roleNickName
                "\"PROFILE_STR\" TEXT);"); // 4: profileStr
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalRoleProfile entity) {
        // Null fields below are skipped rather than bound, and the statement is reused, so
        // clearing first makes every skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT key, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMyRoleId());
        stmt.bindLong(3, entity.getRoleId());
 
        String roleNickName = entity.getRoleNickName();
        if (roleNickName != null) {
            stmt.bindString(4, roleNickName);
        }
 
        String profileStr = entity.getProfileStr();
        if (profileStr != null) {
            stmt.bindString(5, profileStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; a NULL there comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalRoleProfile readEntity(Cursor cursor, int offset) {
        LocalRoleProfile entity = new LocalRoleProfile(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // myRoleId
            cursor.getLong(offset + 2), // roleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roleNickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // profileStr
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object, setting the text fields to null where the row
     * holds NULL.
     */
    @Override
    public void readEntity(Cursor cursor, LocalRoleProfile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyRoleId(cursor.getLong(offset + 1));
        entity.setRoleId(cursor.getLong(offset + 2));
        entity.setRoleNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProfileStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * rowId is the key SQLite produced for the insert, which for this table is the new _id.
     */
    @Override
    protected Long updateKeyAfterInsert(LocalRoleProfile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalRoleProfile entity) {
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
