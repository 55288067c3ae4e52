/*
 * Saves LocalAvatar records in LOCAL_AVATAR, keyed by an integer ID, with a required UID and
 * optional CONTENT text. greenDAO's base class calls bindValues on writes, readKey and readEntity
 * on reads, and updateKeyAfterInsert to copy the assigned row id into the entity when ID was left
 * null.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalAvatar;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_AVATAR".
 */
public class LocalAvatarDao extends AbstractDao<LocalAvatar, Long> {

    public static final String TABLENAME = "LOCAL_AVATAR";

    /**
     * Properties of entity LocalAvatar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named ID rather than _id, unlike the AUTOINCREMENT tables in this
         * package.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public LocalAvatarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's row id and the
        // largest deleted id may be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_AVATAR\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"CONTENT\" TEXT);"); // 2: content
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalAvatar entity) {
        // Resets the reused statement so that an unset ID or CONTENT becomes NULL rather than a
        // value from the previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // UID is a primitive long, so it is bound to slot 2 even when it is zero.
        stmt.bindLong(2, entity.getUid());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads at offset, offset + 1 and offset + 2; for an offset of 4 that means cursor columns 4,
     * 5 and 6.
     */
    @Override
    public LocalAvatar readEntity(Cursor cursor, int offset) {
        LocalAvatar entity = new LocalAvatar(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalAvatar entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * rowId equals the stored ID because the key is the row id; writing it back lets later updates
     * target this row.
     */
    @Override
    protected Long updateKeyAfterInsert(LocalAvatar entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalAvatar entity) {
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
