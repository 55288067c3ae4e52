/*
 * Stores HomePage records in HOME_PAGE, keyed by IID, with a required RID and an optional CONTENT
 * text. The base greenDAO class calls bindValues for writes, readEntity and readKey for loads, and
 * updateKeyAfterInsert to copy SQLite's assigned row id into the entity when IID was null.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.HomePage;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOME_PAGE".
 */
public class HomePageDao extends AbstractDao<HomePage, Long> {

    public static final String TABLENAME = "HOME_PAGE";

    /**
     * Properties of entity HomePage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Iid = new Property(0, Long.class, "iid", true, "IID");
        public final static Property Rid = new Property(1, long.class, "rid", false, "RID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public HomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IID is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it acts as SQLite's row id, and
        // a freed highest id may be given out again after a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_PAGE\" (" +
                "\"IID\" INTEGER PRIMARY KEY ," + // 0: iid
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"CONTENT\" TEXT);"); // 2: content
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomePage entity) {
        // Resets slots left from the previous bind so that a null IID or CONTENT is written as
        // NULL.
        stmt.clearBindings();
 
        // When iid is set, the row is stored under that exact key. When it is null, SQLite assigns
        // one, for example 8 if the largest existing IID is 7.
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(1, iid);
        }
        stmt.bindLong(2, entity.getRid());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomePage readEntity(Cursor cursor, int offset) {
        HomePage entity = new HomePage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // iid
            cursor.getLong(offset + 1), // rid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomePage entity, int offset) {
        entity.setIid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * rowId is the IID here because the column is the row id, so the value written back matches
     * the stored key.
     */
    @Override
    protected Long updateKeyAfterInsert(HomePage entity, long rowId) {
        entity.setIid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomePage entity) {
        if(entity != null) {
            return entity.getIid();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
