/*
 * Maps BusinessMessageConversation objects to the BUSINESS_MESSAGE_CONVERSATION table through
 * greenDAO's AbstractDao, keyed by a String id that the caller supplies. The seven columns keep
 * one order across Properties, createTable, bindValues (index equals ordinal plus one) and both
 * readEntity methods (position equals offset plus ordinal), so a column change touches all four.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.BusinessMessageConversation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BUSINESS_MESSAGE_CONVERSATION".
 */
public class BusinessMessageConversationDao extends AbstractDao<BusinessMessageConversation, String> {

    public static final String TABLENAME = "BUSINESS_MESSAGE_CONVERSATION";

    /**
     * Properties of entity BusinessMessageConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 must equal the column positions in createTable; Id is the only property
         * flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Syscode = new Property(1, int.class, "syscode", false, "SYSCODE");
        public final static Property Rid = new Property(2, long.class, "rid", false, "RID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property UnreadNumber = new Property(4, int.class, "unreadNumber", false, "UNREAD_NUMBER");
        public final static Property LatestMsgTime = new Property(5, long.class, "latestMsgTime", false, "LATEST_MSG_TIME");
        public final static Property LatestMsgDesc = new Property(6, String.class, "latestMsgDesc", false, "LATEST_MSG_DESC");
    }

    public BusinessMessageConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so the call does nothing when the table exists; false makes it
        // fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNREAD_NUMBER and LATEST_MSG_TIME are NOT NULL with no declared default, so every insert
        // must bind them, which bindValues always does. Only NAME and LATEST_MSG_DESC accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_MESSAGE_CONVERSATION\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SYSCODE\" INTEGER NOT NULL ," + // 1: syscode
                "\"RID\" INTEGER NOT NULL ," + // 2: rid
                "\"NAME\" TEXT," + // 3: name
                "\"UNREAD_NUMBER\" INTEGER NOT NULL ," + // 4: unreadNumber
                "\"LATEST_MSG_TIME\" INTEGER NOT NULL ," + // 5: latestMsgTime
                "\"LATEST_MSG_DESC\" TEXT);"); // 6: latestMsgDesc
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BusinessMessageConversation entity) {
        // Needed because the statement is reused; without it, a null name or latestMsgDesc would
        // keep the previous entity's bound string.
        stmt.clearBindings();
 
        String id = entity.getId();
        // An unbound id leaves the NOT NULL key NULL, and the insert fails, so the id must be set
        // before storing. A plain insert with an existing id also fails on the key.
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getSyscode());
        stmt.bindLong(3, entity.getRid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getUnreadNumber());
        stmt.bindLong(6, entity.getLatestMsgTime());
 
        String latestMsgDesc = entity.getLatestMsgDesc();
        if (latestMsgDesc != null) {
            stmt.bindString(7, latestMsgDesc);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BusinessMessageConversation readEntity(Cursor cursor, int offset) {
        // With offset 0, id is column 0 and latestMsgDesc column 6; a nonzero offset shifts every
        // position by the same amount. The two text columns are checked with isNull first.
        BusinessMessageConversation entity = new BusinessMessageConversation(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // syscode
            cursor.getLong(offset + 2), // rid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4), // unreadNumber
            cursor.getLong(offset + 5), // latestMsgTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // latestMsgDesc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BusinessMessageConversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSyscode(cursor.getInt(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnreadNumber(cursor.getInt(offset + 4));
        entity.setLatestMsgTime(cursor.getLong(offset + 5));
        entity.setLatestMsgDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected String updateKeyAfterInsert(BusinessMessageConversation entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(BusinessMessageConversation entity) {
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
