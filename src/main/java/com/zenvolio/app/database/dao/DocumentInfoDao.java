/*
 * Stores DocumentInfo entities, which carry only a nullable Long id, in a one-column SQLite table
 * through greenDAO's AbstractDao. createTable builds the table with an autoincrementing key,
 * bindValues writes that key into an insert statement, and readKey and both readEntity methods
 * read it back from a cursor at a given column offset. After an insert, updateKeyAfterInsert
 * copies the row id SQLite chose into the entity so later updates and deletes can find the row.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.DocumentInfo;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DOCUMENT_INFO".
 */
public class DocumentInfoDao extends AbstractDao<DocumentInfo, Long> {

    public static final String TABLENAME = "DOCUMENT_INFO";

    /**
     * Properties of entity DocumentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match bind parameter 1 in bindValues and cursor column offset + 0 in the
         * read methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DocumentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DocumentInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL after clearBindings, so SQLite's AUTOINCREMENT
        // assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DocumentInfo readEntity(Cursor cursor, int offset) {
        DocumentInfo entity = new DocumentInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected Long updateKeyAfterInsert(DocumentInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's rowid is the _id value, so storing rowId
        // gives the entity its real key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DocumentInfo entity) {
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
