/*
 * Maps LocalArticleBanner objects to the four-column LOCAL_ARTICLE_BANNER table for greenDAO's
 * AbstractDao. ID is an INTEGER PRIMARY KEY, so a banner saved with a null id gets a SQLite row
 * id, and updateKeyAfterInsert copies that id into the entity. Columns share ordinals 0 to 3, bind
 * index ordinal plus one and cursor position offset plus ordinal. Only CONTENT may hold NULL
 * besides the key.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalArticleBanner;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_ARTICLE_BANNER".
 */
public class LocalArticleBannerDao extends AbstractDao<LocalArticleBanner, Long> {

    public static final String TABLENAME = "LOCAL_ARTICLE_BANNER";

    /**
     * Properties of entity LocalArticleBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is ID, not _id, and has no AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Roleid = new Property(1, long.class, "roleid", false, "ROLEID");
        public final static Property Moduleid = new Property(2, int.class, "moduleid", false, "MODULEID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public LocalArticleBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists true skips an existing table; false makes execSQL fail on one.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_ARTICLE_BANNER\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROLEID\" INTEGER NOT NULL ," + // 1: roleid
                "\"MODULEID\" INTEGER NOT NULL ," + // 2: moduleid
                "\"CONTENT\" TEXT);"); // 3: content
    }

    protected void bindValues(SQLiteStatement stmt, LocalArticleBanner entity) {
        // Clearing first leaves skipped parameters NULL rather than carrying earlier bindings
        // over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the key NULL, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleid());
        stmt.bindLong(3, entity.getModuleid());
 
        // A null content leaves CONTENT NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * With offset 2, ROLEID is read from index 3 and CONTENT from index 5.
     */
    public LocalArticleBanner readEntity(Cursor cursor, int offset) {
        LocalArticleBanner entity = new LocalArticleBanner(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleid
            cursor.getInt(offset + 2), // moduleid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalArticleBanner entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleid(cursor.getLong(offset + 1));
        entity.setModuleid(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
    
    /**
     * Writes the inserted row id into the entity and returns it as the key.
     */
    protected Long updateKeyAfterInsert(LocalArticleBanner entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(LocalArticleBanner entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Entities of this table may be updated.
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
