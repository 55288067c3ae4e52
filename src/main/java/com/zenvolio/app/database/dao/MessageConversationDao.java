/*
 * Stores MessageConversation objects, twenty fields per row, in the MESSAGE_CONVERSATION table via
 * greenDAO's AbstractDao callbacks. createTable defines the columns, bindValues copies an entity
 * into a compiled statement for the base class's inserts and updates, and the two readEntity
 * methods build or refresh an entity from a cursor row. Text fields and the Long id may be NULL,
 * while long, int and boolean fields are NOT NULL, with booleans kept as 0 or 1 integers. Each
 * column's position must match across Properties, createTable, bind indexes and cursor offsets,
 * and the generated _id is copied back into the entity after each insert.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.MessageConversation;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_CONVERSATION".
 */
public class MessageConversationDao extends AbstractDao<MessageConversation, Long> {

    public static final String TABLENAME = "MESSAGE_CONVERSATION";

    /**
     * Properties of entity MessageConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is a boxed Long and the primary key; the other numeric properties are primitives
         * and map to NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoleId = new Property(1, long.class, "roleId", false, "ROLE_ID");
        public final static Property ChannelId = new Property(2, String.class, "channelId", false, "CHANNEL_ID");
        public final static Property ReceiveRoleId = new Property(3, long.class, "receiveRoleId", false, "RECEIVE_ROLE_ID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Label = new Property(7, String.class, "label", false, "LABEL");
        public final static Property FromInterestName = new Property(8, String.class, "fromInterestName", false, "FROM_INTEREST_NAME");
        public final static Property LatestMsgTime = new Property(9, long.class, "latestMsgTime", false, "LATEST_MSG_TIME");
        public final static Property LatestMsgDesc = new Property(10, String.class, "latestMsgDesc", false, "LATEST_MSG_DESC");
        public final static Property LatestMsgType = new Property(11, int.class, "latestMsgType", false, "LATEST_MSG_TYPE");
        public final static Property UnreadNumber = new Property(12, int.class, "unreadNumber", false, "UNREAD_NUMBER");
        /**
         * IsNotify, IsMentioned and IsGroupSavedToContactList are boolean properties stored in
         * INTEGER columns as 1 or 0.
         */
        public final static Property IsNotify = new Property(13, boolean.class, "isNotify", false, "IS_NOTIFY");
        public final static Property IsMentioned = new Property(14, boolean.class, "isMentioned", false, "IS_MENTIONED");
        public final static Property AtMsgIdList = new Property(15, String.class, "atMsgIdList", false, "AT_MSG_ID_LIST");
        public final static Property Draft = new Property(16, String.class, "draft", false, "DRAFT");
        public final static Property TopOrder = new Property(17, long.class, "topOrder", false, "TOP_ORDER");
        public final static Property ExistInChannelStatus = new Property(18, int.class, "existInChannelStatus", false, "EXIST_IN_CHANNEL_STATUS");
        public final static Property IsGroupSavedToContactList = new Property(19, boolean.class, "isGroupSavedToContactList", false, "IS_GROUP_SAVED_TO_CONTACT_LIST");
    }

    public MessageConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields nullable TEXT ones, which is why
        // bindValues and readEntity null-check only the id and the text columns.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_CONVERSATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 1: roleId
                "\"CHANNEL_ID\" TEXT," + // 2: channelId
                "\"RECEIVE_ROLE_ID\" INTEGER NOT NULL ," + // 3: receiveRoleId
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"NAME\" TEXT," + // 5: name
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"LABEL\" TEXT," + // 7: label
                "\"FROM_INTEREST_NAME\" TEXT," + // 8: fromInterestName
                "\"LATEST_MSG_TIME\" INTEGER NOT NULL ," + // 9: latestMsgTime
                "\"LATEST_MSG_DESC\" TEXT," + // 10: latestMsgDesc
                "\"LATEST_MSG_TYPE\" INTEGER NOT NULL ," + // 11: latestMsgType
                "\"UNREAD_NUMBER\" INTEGER NOT NULL ," + // 12: unreadNumber
                "\"IS_NOTIFY\" INTEGER NOT NULL ," + // 13: isNotify
                "\"IS_MENTIONED\" INTEGER NOT NULL ," + // 14: isMentioned
                "\"AT_MSG_ID_LIST\" TEXT," + // 15: atMsgIdList
                "\"DRAFT\" TEXT," + // 16: draft
                "\"TOP_ORDER\" INTEGER NOT NULL ," + // 17: topOrder
                "\"EXIST_IN_CHANNEL_STATUS\" INTEGER NOT NULL ," + // 18: existInChannelStatus
                "\"IS_GROUP_SAVED_TO_CONTACT_LIST\" INTEGER NOT NULL);"); // 19: isGroupSavedToContactList
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageConversation entity) {
        // Text fields that are null are skipped below, so without clearing, a reused statement
        // would keep the previous entity's string in those slots instead of NULL.
        stmt.clearBindings();
 
        // Null until the entity has been inserted; leaving parameter 1 NULL lets SQLite generate
        // the AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive values have no null case and are bound every time, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getRoleId());
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(3, channelId);
        }
        stmt.bindLong(4, entity.getReceiveRoleId());
        // The int type is widened to long for binding; INTEGER columns hold either size.
        stmt.bindLong(5, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(8, label);
        }
 
        String fromInterestName = entity.getFromInterestName();
        if (fromInterestName != null) {
            stmt.bindString(9, fromInterestName);
        }
        stmt.bindLong(10, entity.getLatestMsgTime());
 
        String latestMsgDesc = entity.getLatestMsgDesc();
        if (latestMsgDesc != null) {
            stmt.bindString(11, latestMsgDesc);
        }
        stmt.bindLong(12, entity.getLatestMsgType());
        stmt.bindLong(13, entity.getUnreadNumber());
        // Booleans are bound as integers: true gives 1L and false gives 0L.
        stmt.bindLong(14, entity.getIsNotify() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsMentioned() ? 1L: 0L);
 
        String atMsgIdList = entity.getAtMsgIdList();
        if (atMsgIdList != null) {
            stmt.bindString(16, atMsgIdList);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(17, draft);
        }
        stmt.bindLong(18, entity.getTopOrder());
        stmt.bindLong(19, entity.getExistInChannelStatus());
        // Parameter 20 is the last column, ordinal 19, since bind indexes start at 1 and ordinals
        // at 0.
        stmt.bindLong(20, entity.getIsGroupSavedToContactList() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, returning null for NULL so a missing key is not
        // mistaken for 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageConversation readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 the name
        // (ordinal 5) is read from index 8; argument order must match the constructor's parameter
        // order.
        MessageConversation entity = new MessageConversation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelId
            cursor.getLong(offset + 3), // receiveRoleId
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // label
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromInterestName
            cursor.getLong(offset + 9), // latestMsgTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // latestMsgDesc
            cursor.getInt(offset + 11), // latestMsgType
            cursor.getInt(offset + 12), // unreadNumber
            cursor.getShort(offset + 13) != 0, // isNotify
            cursor.getShort(offset + 14) != 0, // isMentioned
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // atMsgIdList
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // draft
            cursor.getLong(offset + 17), // topOrder
            cursor.getInt(offset + 18), // existInChannelStatus
            cursor.getShort(offset + 19) != 0 // isGroupSavedToContactList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageConversation entity, int offset) {
        // Refreshes an existing object in place, overwriting all twenty fields from the row at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.getLong(offset + 1));
        entity.setChannelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReceiveRoleId(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLabel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromInterestName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLatestMsgTime(cursor.getLong(offset + 9));
        entity.setLatestMsgDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLatestMsgType(cursor.getInt(offset + 11));
        entity.setUnreadNumber(cursor.getInt(offset + 12));
        // Any non-zero stored value reads back as true, so the 1 written by bindValues gives true
        // and 0 gives false.
        entity.setIsNotify(cursor.getShort(offset + 13) != 0);
        entity.setIsMentioned(cursor.getShort(offset + 14) != 0);
        entity.setAtMsgIdList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDraft(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTopOrder(cursor.getLong(offset + 17));
        entity.setExistInChannelStatus(cursor.getInt(offset + 18));
        entity.setIsGroupSavedToContactList(cursor.getShort(offset + 19) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(MessageConversation entity, long rowId) {
        // Copies the generated _id into the entity so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageConversation entity) {
        // Yields null both for a null entity and for one not yet inserted, whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing entity objects through the in-place
        // readEntity.
        return true;
    }

}
