package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalGroupChatInfo;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_GROUP_CHAT_INFO".
 */
public class LocalGroupChatInfoDao extends AbstractDao<LocalGroupChatInfo, Long> {

    public static final String TABLENAME = "LOCAL_GROUP_CHAT_INFO";

    /**
     * Properties of entity LocalGroupChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MyRoleId = new Property(1, long.class, "myRoleId", false, "MY_ROLE_ID");
        /**
         * CHANNEL_ID has no NOT NULL or UNIQUE constraint, so several rows may share a channel id
         * and a row may have none.
         */
        public final static Property ChannelId = new Property(2, String.class, "channelId", false, "CHANNEL_ID");
        public final static Property ChannelDetail = new Property(3, String.class, "channelDetail", false, "CHANNEL_DETAIL");
    }

    public LocalGroupChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_GROUP_CHAT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MY_ROLE_ID\" INTEGER NOT NULL ," + // 1: myRoleId
                "\"CHANNEL_ID\" TEXT," + // 2: channelId
                "\"CHANNEL_DETAIL\" TEXT);"); // 3: channelDetail
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalGroupChatInfo entity) {
        // Without clearing, a null channelId or channelDetail would leave index 3 or 4 holding
        // whatever was bound on the statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // myRoleId is a primitive long stored in a NOT NULL column, so it is bound unconditionally
        // at index 2.
        stmt.bindLong(2, entity.getMyRoleId());
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(3, channelId);
        }
 
        String channelDetail = entity.getChannelDetail();
        if (channelDetail != null) {
            stmt.bindString(4, channelDetail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The _id column sits first in this table's slice of the cursor, hence offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalGroupChatInfo readEntity(Cursor cursor, int offset) {
        LocalGroupChatInfo entity = new LocalGroupChatInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // myRoleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // channelDetail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalGroupChatInfo entity, int offset) {
        // Refills an existing object with the same offsets as the constructor-based overload; the
        // isNull checks keep missing channel values as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyRoleId(cursor.getLong(offset + 1));
        entity.setChannelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannelDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalGroupChatInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, an alias for SQLite's rowid, so rowId is the new key and is
        // written into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalGroupChatInfo entity) {
        // A null entity yields a null key instead of a NullPointerException; an entity not yet
        // inserted also returns null from getId.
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
