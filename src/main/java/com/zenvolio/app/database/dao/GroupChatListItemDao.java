/*
 * Persists GroupChatListItem entities in a five-column SQLite table through greenDAO's
 * AbstractDao, keyed by a text CID rather than a generated number. The Properties ordinals,
 * createTable's column order, the bind indexes in bindValues and the cursor offsets in both
 * readEntity methods share one sequence. The caller must set cid before inserting, because nothing
 * here generates it and updateKeyAfterInsert simply returns the existing value.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.GroupChatListItem;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GROUP_CHAT_LIST_ITEM".
 */
public class GroupChatListItemDao extends AbstractDao<GroupChatListItem, String> {

    public static final String TABLENAME = "GROUP_CHAT_LIST_ITEM";

    /**
     * Properties of entity GroupChatListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        /**
         * The constant is named MyRoleId but maps to entity property "rid" and column RID; queries
         * use this constant, while the entity accessors are getRid and setRid.
         */
        public final static Property MyRoleId = new Property(1, long.class, "rid", false, "RID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupDefaultName = new Property(3, String.class, "groupDefaultName", false, "GROUP_DEFAULT_NAME");
        public final static Property GroupImgPath = new Property(4, String.class, "groupImgPath", false, "GROUP_IMG_PATH");
    }

    public GroupChatListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CID is TEXT PRIMARY KEY NOT NULL, so each row needs a distinct non-null cid, and
        // inserting an existing cid hits the uniqueness constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CHAT_LIST_ITEM\" (" +
                "\"CID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "\"RID\" INTEGER NOT NULL ," + // 1: rid
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"GROUP_DEFAULT_NAME\" TEXT," + // 3: groupDefaultName
                "\"GROUP_IMG_PATH\" TEXT);"); // 4: groupImgPath
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupChatListItem entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        // A null cid is left as NULL, and the NOT NULL constraint on CID then makes the insert
        // fail.
        if (cid != null) {
            stmt.bindString(1, cid);
        }
        // rid is a primitive long and is always bound, satisfying the NOT NULL RID column.
        stmt.bindLong(2, entity.getRid());
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String groupDefaultName = entity.getGroupDefaultName();
        if (groupDefaultName != null) {
            stmt.bindString(4, groupDefaultName);
        }
 
        String groupImgPath = entity.getGroupImgPath();
        if (groupImgPath != null) {
            stmt.bindString(5, groupImgPath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text, so it is read with getString; a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public GroupChatListItem readEntity(Cursor cursor, int offset) {
        GroupChatListItem entity = new GroupChatListItem(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.getLong(offset + 1), // rid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupDefaultName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // groupImgPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupChatListItem entity, int offset) {
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRid(cursor.getLong(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupDefaultName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected String updateKeyAfterInsert(GroupChatListItem entity, long rowId) {
        // The SQLite rowId is not the key here, so it is ignored and the caller-supplied cid is
        // returned as the entity's key.
        return entity.getCid();
    }

    @Override
    public String getKey(GroupChatListItem entity) {
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows, matched by their cid.
        return true;
    }

}
