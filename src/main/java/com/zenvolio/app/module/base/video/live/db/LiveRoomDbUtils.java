/*
 * Static helpers for LiveRoom rows in the current user's greenDAO session. Every method catches
 * any exception, prints it and, except for updateRoom, reports it to EventStats. Callers get a
 * fallback value instead of an exception: count 0, a null list, or a silent no-op for writes.
 */
package com.zenvolio.app.module.base.video.live.db;

import de.greenrobot.dao.query.WhereCondition;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.database.dao.LiveRoomDao;

import java.util.List;

public class LiveRoomDbUtils {

    /**
     * Counts rows whose uid matches; 0 can mean either no rooms or a failed query.
     */
    public static long getRoomCount(long uid) {
        long count = 0L;
        try {
            count = AppApplication.getUserDaoSession().getLiveRoomDao().queryBuilder().where(LiveRoomDao.Properties.uid.eq(uid), new WhereCondition[0]).count();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveRoomUtils", "getCount uid=" + uid + " exception=" + e.getMessage());
        }
        return count;
    }

    /**
     * Reading room.getRoomNo() in the handler means a null room throws again from inside the
     * catch.
     */
    public static void addRoom(LiveRoom room) {
        try {
            AppApplication.getUserDaoSession().getLiveRoomDao().insert(room);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveRoomUtils", "addRoom roomNo=" + room.getRoomNo() + " exception=" + e.getMessage());
        }
    }

    public static void deleteRoom(String roomNo) {
        try {
            // Deletes at most one row matching roomNo, without detaching already loaded entities,
            // so cached LiveRoom objects for that room can stay in the session.
            AppApplication.getUserDaoSession().getLiveRoomDao().queryBuilder().where(LiveRoomDao.Properties.roomNo.eq(roomNo), new WhereCondition[0]).limit(1).buildDelete().executeDeleteWithoutDetachingEntities();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveRoomUtils", "deleteRoom roomNo=" + roomNo + " exception=" + e.getMessage());
        }
    }

    /**
     * Returns the query's list, or null when the query throws, so callers must check for null as
     * well as for an empty list.
     */
    public static List<LiveRoom> getAllRooms(long uid) {
        List rooms = null;
        try {
            rooms = AppApplication.getUserDaoSession().getLiveRoomDao().queryBuilder().where(LiveRoomDao.Properties.uid.eq(uid), new WhereCondition[0]).list();
            return rooms;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveRoomUtils", "getAllRoom uid=" + uid + " exception=" + e.getMessage());
        }
        return rooms;
    }

    /**
     * Failures here are only printed and not sent to EventStats.
     */
    public static void updateRoom(LiveRoom room) {
        try {
            AppApplication.getUserDaoSession().getLiveRoomDao().update(room);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
