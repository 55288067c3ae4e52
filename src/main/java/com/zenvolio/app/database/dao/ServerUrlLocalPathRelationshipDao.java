/*
 * Maps ServerUrlLocalPathRelationship objects to rows that pair a server URL with a local file
 * path and a file length, for greenDAO. Properties, createTable, bindValues and both readEntity
 * methods share one column order: _id, SERVER_URL, LOCAL_PATH, FILE_LENGTH. An insert with a null
 * id lets SQLite assign _id. updateKeyAfterInsert copies that id back into the object so that
 * getKey can return it.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.ServerUrlLocalPathRelationship;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SERVER_URL_LOCAL_PATH_RELATIONSHIP".
 */
public class ServerUrlLocalPathRelationshipDao extends AbstractDao<ServerUrlLocalPathRelationship, Long> {

    public static final String TABLENAME = "SERVER_URL_LOCAL_PATH_RELATIONSHIP";

    /**
     * Properties of entity ServerUrlLocalPathRelationship.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerUrl = new Property(1, String.class, "serverUrl", false, "SERVER_URL");
        public final static Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
        /**
         * fileLength is a primitive long, so its column is NOT NULL and a length never set is
         * stored as 0.
         */
        public final static Property FileLength = new Property(3, long.class, "fileLength", false, "FILE_LENGTH");
    }

    public ServerUrlLocalPathRelationshipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVER_URL and LOCAL_PATH are neither UNIQUE nor NOT NULL. The same URL may appear on
        // several rows, and either text may be missing.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVER_URL_LOCAL_PATH_RELATIONSHIP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_URL\" TEXT," + // 1: serverUrl
                "\"LOCAL_PATH\" TEXT," + // 2: localPath
                "\"FILE_LENGTH\" INTEGER NOT NULL);"); // 3: fileLength
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ServerUrlLocalPathRelationship entity) {
        // Clears what the previous row left bound, so a null id, serverUrl or localPath goes in as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverUrl = entity.getServerUrl();
        if (serverUrl != null) {
            stmt.bindString(2, serverUrl);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
        // Bound at position 4, one past its Property index of 3, as every column here is.
        stmt.bindLong(4, entity.getFileLength());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null for a row whose _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServerUrlLocalPathRelationship readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+index, so the same code works when these columns start later
        // in a wider cursor.
        ServerUrlLocalPathRelationship entity = new ServerUrlLocalPathRelationship(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localPath
            cursor.getLong(offset + 3) // fileLength
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServerUrlLocalPathRelationship entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileLength(cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(ServerUrlLocalPathRelationship entity, long rowId) {
        // Keeps the row id SQLite assigned, so later updates and deletes of this object find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServerUrlLocalPathRelationship entity) {
        if(entity != null) {
            // Null for a null entity and for one not yet inserted.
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
