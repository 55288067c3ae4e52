/*
 * Persists ClubForbidden records in CLUB_FORBIDDEN: each row holds a club id, a role id, two
 * boolean flags, a period and a start time, keyed by an auto-incremented _id, through greenDAO's
 * AbstractDao. Writes go from entity to statement in bindValues, reads go from cursor to entity in
 * either readEntity overload, and the column order in Properties, createTable, bindValues and both
 * readers must stay identical because each addresses columns by position only.
 */
package com.zenvolio.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenvolio.app.database.bean.ClubForbidden;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CLUB_FORBIDDEN".
 */
public class ClubForbiddenDao extends AbstractDao<ClubForbidden, Long> {

    public static final String TABLENAME = "CLUB_FORBIDDEN";

    /**
     * Properties of entity ClubForbidden.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every non-key property is a primitive and its column is NOT NULL, so these values are
         * bound and read without null checks; a nullable column would need a boxed type and the
         * isNull pattern used for the id.
         */
        public final static Property ClubId = new Property(1, long.class, "clubId", false, "CLUB_ID");
        public final static Property MyRoleId = new Property(2, long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property IsSingleForbidden = new Property(3, boolean.class, "isSingleForbidden", false, "IS_SINGLE_FORBIDDEN");
        public final static Property IsAllForbidden = new Property(4, boolean.class, "isAllForbidden", false, "IS_ALL_FORBIDDEN");
        public final static Property ForbiddenPeriod = new Property(5, long.class, "forbiddenPeriod", false, "FORBIDDEN_PERIOD");
        public final static Property ForbiddenStartTime = new Property(6, long.class, "forbiddenStartTime", false, "FORBIDDEN_START_TIME");
    }

    public ClubForbiddenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQLException.
        db.execSQL("CREATE TABLE " + constraint + "\"CLUB_FORBIDDEN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLUB_ID\" INTEGER NOT NULL ," + // 1: clubId
                "\"MY_ROLE_ID\" INTEGER NOT NULL ," + // 2: myRoleId
                "\"IS_SINGLE_FORBIDDEN\" INTEGER NOT NULL ," + // 3: isSingleForbidden
                "\"IS_ALL_FORBIDDEN\" INTEGER NOT NULL ," + // 4: isAllForbidden
                "\"FORBIDDEN_PERIOD\" INTEGER NOT NULL ," + // 5: forbiddenPeriod
                "\"FORBIDDEN_START_TIME\" INTEGER NOT NULL);"); // 6: forbiddenStartTime
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClubForbidden entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClubId());
        stmt.bindLong(3, entity.getMyRoleId());
        // SQLite has no boolean type, so both flags are stored as 1 or 0 in their INTEGER columns.
        stmt.bindLong(4, entity.getIsSingleForbidden() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsAllForbidden() ? 1L: 0L);
        stmt.bindLong(6, entity.getForbiddenPeriod());
        stmt.bindLong(7, entity.getForbiddenStartTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClubForbidden readEntity(Cursor cursor, int offset) {
        ClubForbidden entity = new ClubForbidden(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // clubId
            cursor.getLong(offset + 2), // myRoleId
            cursor.getShort(offset + 3) != 0, // isSingleForbidden
            cursor.getShort(offset + 4) != 0, // isAllForbidden
            cursor.getLong(offset + 5), // forbiddenPeriod
            cursor.getLong(offset + 6) // forbiddenStartTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClubForbidden entity, int offset) {
        // Refills an entity the caller already holds, in the same column order as the constructor
        // call above, so existing references to that object see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClubId(cursor.getLong(offset + 1));
        entity.setMyRoleId(cursor.getLong(offset + 2));
        entity.setIsSingleForbidden(cursor.getShort(offset + 3) != 0);
        entity.setIsAllForbidden(cursor.getShort(offset + 4) != 0);
        entity.setForbiddenPeriod(cursor.getLong(offset + 5));
        entity.setForbiddenStartTime(cursor.getLong(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(ClubForbidden entity, long rowId) {
        // rowId is the row id SQLite assigned, equal to _id for an INTEGER PRIMARY KEY column;
        // storing it lets later update or delete calls locate the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClubForbidden entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these entities in place, locating the
        // row through getKey.
        return true;
    }

}
