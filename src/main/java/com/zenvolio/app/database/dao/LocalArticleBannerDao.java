package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalArticleBanner;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_ARTICLE_BANNER".
 */
public class LocalArticleBannerDao extends AbstractDao {

    public static final String TABLENAME = "LOCAL_ARTICLE_BANNER";

    public LocalArticleBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY without AUTOINCREMENT. A NULL id gets one more than the
        // current largest rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_ARTICLE_BANNER\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROLEID\" INTEGER NOT NULL ," + // 1: roleid
                "\"MODULEID\" INTEGER NOT NULL ," + // 2: moduleid
                "\"CONTENT\" TEXT);"); // 3: content
    }

    /**
     * Bind indexes are one more than the column positions in createTable. A null content stays
     * NULL after clearBindings.
     */
    protected void bindValues(SQLiteStatement stmt, LocalArticleBanner entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleid());
        stmt.bindLong(3, entity.getModuleid());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Only id and content are null-checked, matching the only columns that allow NULL.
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
    
    /**
     * Writes the assigned rowid into the entity, so an entity inserted with a null id carries its
     * key afterwards.
     */
    protected Long updateKeyAfterInsert(LocalArticleBanner entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key.
     */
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

    // Untyped entry points called by the base DAO.
    @Override
    public Object getKey(Object entity) {
        return getKey((LocalArticleBanner) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((LocalArticleBanner) entity, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (LocalArticleBanner) entity);
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
}
