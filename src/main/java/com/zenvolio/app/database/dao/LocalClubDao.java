/*
 * Maps LocalClub records to LOCAL_CLUB, a nine-column table keyed by AUTO_ID, an AUTOINCREMENT
 * integer that SQLite assigns. The ID column is a separate required number, not the key, so getKey
 * and updateKeyAfterInsert use autoID instead. greenDAO's base class calls bindValues for writes,
 * the readEntity pair for loads and refreshes, and updateKeyAfterInsert after an insert. Four text
 * columns accept NULL; the other four non-key columns are NOT NULL and use primitive long or int
 * fields.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.LocalClub;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_CLUB".
 */
public class LocalClubDao extends AbstractDao<LocalClub, Long> {

    public static final String TABLENAME = "LOCAL_CLUB";

    /**
     * Properties of entity LocalClub.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Id at ordinal 1 is a plain column, so loading by key looks at
         * AUTO_ID, not ID.
         */
        public final static Property AutoID = new Property(0, Long.class, "autoID", true, "AUTO_ID");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Roleid = new Property(2, long.class, "roleid", false, "ROLEID");
        public final static Property ClubName = new Property(3, String.class, "clubName", false, "CLUB_NAME");
        public final static Property ClubDesc = new Property(4, String.class, "clubDesc", false, "CLUB_DESC");
        public final static Property ImgPath = new Property(5, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Loc = new Property(6, String.class, "loc", false, "LOC");
        /**
         * Declared int, so bindValues widens it to long for bindLong and readEntity reads it back
         * with getInt.
         */
        public final static Property MemberNum = new Property(7, int.class, "memberNum", false, "MEMBER_NUM");
        public final static Property UseRoleClubRole = new Property(8, int.class, "useRoleClubRole", false, "USE_ROLE_CLUB_ROLE");
    }

    public LocalClubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This order sets positions 0 to 8. bindValues uses the position plus one as its slot, so
        // LOC at position 6 binds to slot 7.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CLUB\" (" +
                "\"AUTO_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"ROLEID\" INTEGER NOT NULL ," + // 2: roleid
                "\"CLUB_NAME\" TEXT," + // 3: clubName
                "\"CLUB_DESC\" TEXT," + // 4: clubDesc
                "\"IMG_PATH\" TEXT," + // 5: imgPath
                "\"LOC\" TEXT," + // 6: loc
                "\"MEMBER_NUM\" INTEGER NOT NULL ," + // 7: memberNum
                "\"USE_ROLE_CLUB_ROLE\" INTEGER NOT NULL);"); // 8: useRoleClubRole
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalClub entity) {
        // Clearing first stops a skipped null text from taking the previous club's value on the
        // reused statement.
        stmt.clearBindings();
 
        // A null autoID lets SQLite generate the key; for example, if 120 is the highest id ever
        // issued, the new club gets 121 even if row 120 was deleted.
        Long autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindLong(1, autoID);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getRoleid());
 
        // Four optional text fields follow; for a club with only clubName set, slots 5, 6 and 7
        // stay NULL.
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(4, clubName);
        }
 
        String clubDesc = entity.getClubDesc();
        if (clubDesc != null) {
            stmt.bindString(5, clubDesc);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }
 
        String loc = entity.getLoc();
        if (loc != null) {
            stmt.bindString(7, loc);
        }
        // Both int fields widen to long for bindLong and are bound with no null check because
        // their columns are NOT NULL.
        stmt.bindLong(8, entity.getMemberNum());
        stmt.bindLong(9, entity.getUseRoleClubRole());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a club in constructor order from nine consecutive columns starting at offset, so an
     * offset of 0 covers columns 0 to 8.
     */
    @Override
    public LocalClub readEntity(Cursor cursor, int offset) {
        LocalClub entity = new LocalClub(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoID
            cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // roleid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clubName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clubDesc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // loc
            cursor.getInt(offset + 7), // memberNum
            cursor.getInt(offset + 8) // useRoleClubRole
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalClub entity, int offset) {
        entity.setAutoID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setRoleid(cursor.getLong(offset + 2));
        entity.setClubName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClubDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMemberNum(cursor.getInt(offset + 7));
        entity.setUseRoleClubRole(cursor.getInt(offset + 8));
    }

    /**
     * Stores the generated key in autoID and leaves the separate id field unchanged.
     */
    @Override
    protected Long updateKeyAfterInsert(LocalClub entity, long rowId) {
        entity.setAutoID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalClub entity) {
        if(entity != null) {
            return entity.getAutoID();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
