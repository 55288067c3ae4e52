/*
 * Maps ApplyFriend objects to and from the APPLY_FRIEND SQLite table through greenDAO's
 * AbstractDao, keyed by a String id that the caller supplies, because the database never generates
 * it. The seventeen columns keep one order across the Properties ordinals, createTable, the bind
 * indices in bindValues (ordinal plus one) and the cursor positions in both readEntity methods
 * (offset plus ordinal). Adding or moving a column therefore means changing all four places
 * together. greenDAO calls bindValues for inserts and updates, readEntity when loading rows, and
 * readKey/getKey to identify rows.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.ApplyFriend;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "APPLY_FRIEND".
 */
public class ApplyFriendDao extends AbstractDao<ApplyFriend, String> {

    public static final String TABLENAME = "APPLY_FRIEND";

    /**
     * Properties of entity ApplyFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, entity property name, key flag and column
         * name, and the ordinal must equal the column's position in createTable. FromUser points
         * at the rid property and RID column, and ToRoleId at cid and CID, so queries built on
         * those constants filter those columns.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property FromUser = new Property(2, long.class, "rid", false, "RID");
        public final static Property RoleId = new Property(3, long.class, "roleid", false, "ROLEID");
        public final static Property ToRoleId = new Property(4, long.class, "cid", false, "CID");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property VerifyCode = new Property(7, String.class, "verifyCode", false, "VERIFY_CODE");
        public final static Property HeadImg = new Property(8, String.class, "headImg", false, "HEAD_IMG");
        public final static Property NickName = new Property(9, String.class, "nickName", false, "NICK_NAME");
        public final static Property Label = new Property(10, String.class, "label", false, "LABEL");
        public final static Property ClubName = new Property(11, String.class, "clubName", false, "CLUB_NAME");
        public final static Property Message = new Property(12, String.class, "message", false, "MESSAGE");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property Syscode = new Property(14, int.class, "syscode", false, "SYSCODE");
        public final static Property IsUnRead = new Property(15, int.class, "isUnRead", false, "IS_UN_READ");
        public final static Property Updatetime = new Property(16, long.class, "updatetime", false, "UPDATETIME");
    }

    public ApplyFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the six text columns after LEVEL allow NULL; every numeric column is NOT NULL,
        // matching getters that return primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"APPLY_FRIEND\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"RID\" INTEGER NOT NULL ," + // 2: rid
                "\"ROLEID\" INTEGER NOT NULL ," + // 3: roleid
                "\"CID\" INTEGER NOT NULL ," + // 4: cid
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"VERIFY_CODE\" TEXT," + // 7: verifyCode
                "\"HEAD_IMG\" TEXT," + // 8: headImg
                "\"NICK_NAME\" TEXT," + // 9: nickName
                "\"LABEL\" TEXT," + // 10: label
                "\"CLUB_NAME\" TEXT," + // 11: clubName
                "\"MESSAGE\" TEXT," + // 12: message
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"SYSCODE\" INTEGER NOT NULL ," + // 14: syscode
                "\"IS_UN_READ\" INTEGER NOT NULL ," + // 15: isUnRead
                "\"UPDATETIME\" INTEGER NOT NULL);"); // 16: updatetime
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ApplyFriend entity) {
        // The statement is reused, and a null string below skips its bind. Without this reset that
        // slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound, which means NULL, and the NOT NULL primary key rejects it, so
        // the insert fails. A plain insert with an id already in the table also fails on the key.
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getRid());
        stmt.bindLong(4, entity.getRoleid());
        stmt.bindLong(5, entity.getCid());
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getLevel());
 
        String verifyCode = entity.getVerifyCode();
        if (verifyCode != null) {
            stmt.bindString(8, verifyCode);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(9, headImg);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(10, nickName);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(12, clubName);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(13, message);
        }
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getSyscode());
        stmt.bindLong(16, entity.getIsUnRead());
        stmt.bindLong(17, entity.getUpdatetime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ApplyFriend readEntity(Cursor cursor, int offset) {
        // Positions follow createTable. With offset 0, id comes from column 0 and updatetime from
        // column 16; with offset 3 they come from columns 3 and 19. Text columns are checked with
        // isNull first, while numeric ones are read directly because the schema makes them NOT
        // NULL.
        ApplyFriend entity = new ApplyFriend(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getLong(offset + 2), // rid
            cursor.getLong(offset + 3), // roleid
            cursor.getLong(offset + 4), // cid
            cursor.getInt(offset + 5), // sex
            cursor.getInt(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // verifyCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // headImg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // label
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // clubName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // message
            cursor.getInt(offset + 13), // status
            cursor.getInt(offset + 14), // syscode
            cursor.getInt(offset + 15), // isUnRead
            cursor.getLong(offset + 16) // updatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ApplyFriend entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setRoleid(cursor.getLong(offset + 3));
        entity.setCid(cursor.getLong(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setVerifyCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeadImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLabel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClubName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setSyscode(cursor.getInt(offset + 14));
        entity.setIsUnRead(cursor.getInt(offset + 15));
        entity.setUpdatetime(cursor.getLong(offset + 16));
    }

    @Override
    protected String updateKeyAfterInsert(ApplyFriend entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ApplyFriend entity) {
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
