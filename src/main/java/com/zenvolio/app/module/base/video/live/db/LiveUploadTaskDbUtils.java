/*
 * Static helpers for LiveUploadTask rows in the current user's greenDAO session, keyed by roomNo
 * and filePath. Each method traps any exception, prints it and logs the call's key values to
 * EventStats. Reads then fall back to 0 or null, and writes become silent no-ops. The first and
 * last lookups give the oldest and newest queued task of a room, which suits walking a room's
 * uploads in order.
 */
package com.zenvolio.app.module.base.video.live.db;

import de.greenrobot.dao.query.WhereCondition;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LiveUploadTask;
import com.zenvolio.app.database.dao.LiveUploadTaskDao;

import java.util.List;

public class LiveUploadTaskDbUtils {

    /**
     * Counts every task across all rooms; 0 is also returned when the count throws.
     */
    public static long getUploadTaskCount() {
        long count = 0L;
        try {
            count = AppApplication.getUserDaoSession().getLiveUploadTaskDao().count();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveUploadTaskUtils", "getCount exception=" + e.getMessage());
        }
        return count;
    }

    /**
     * The list is returned straight from the query; null means the query threw, while no tasks
     * gives an empty list.
     */
    public static List<LiveUploadTask> getTasks(String roomNo) {
        List tasks = null;
        try {
            return AppApplication.getUserDaoSession().getLiveUploadTaskDao().queryBuilder().where(LiveUploadTaskDao.Properties.roomNo.eq(roomNo), new WhereCondition[0]).list();
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveUploadTaskUtils", "getTask roomNo=" + roomNo + " exception=" + e.getMessage());
        }
        return tasks;
    }

    /**
     * Reading task.getFilePath() in the handler means a null task throws again from inside the
     * catch.
     */
    public static void addTask(LiveUploadTask task) {
        try {
            AppApplication.getUserDaoSession().getLiveUploadTaskDao().insert(task);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveUploadTaskUtils", "addTask filePath=" + task.getFilePath() + " exception=" + e.getMessage());
        }
    }

    public static void deleteTask(String roomNo, String filePath) {
        // A null filePath is only logged and deletes nothing; a null roomNo goes on to the query.
        if (filePath == null) {
            EventStats.trackEvent("DbLiveUploadTaskUtils", "deleteTask, filePath is null");
        } else {
            try {
                // Both conditions must match, and at most one row is removed, so duplicate rows
                // for the same file leave the others in place.
                AppApplication.getUserDaoSession().getLiveUploadTaskDao().queryBuilder().where(LiveUploadTaskDao.Properties.roomNo.eq(roomNo), new WhereCondition[]{LiveUploadTaskDao.Properties.filePath.eq(filePath)}).limit(1).buildDelete().executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
                EventStats.trackEvent("DbLiveUploadTaskUtils", "deleteTask roomNo=" + roomNo + " filePath=" + filePath + " exception=" + e.getMessage());
            }
        }
    }

    public static LiveUploadTask getFirstTaskByRoomNo(String roomNo) {
        LiveUploadTask task = null;
        try {
            // Has no explicit order, so "first" is whatever row the query returns first; limit 1
            // keeps unique() from throwing on several matches.
            LiveUploadTask found = (LiveUploadTask) AppApplication.getUserDaoSession().getLiveUploadTaskDao().queryBuilder().where(LiveUploadTaskDao.Properties.roomNo.eq(roomNo), new WhereCondition[0]).limit(1).unique();
            // Null means either no task for the room or a failed query.
            task = found;
            return task;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveUploadTaskUtils", "getFirstTaskByRoomNo roomNo=" + roomNo + " exception=" + e.getMessage());
        }
        return task;
    }

    public static LiveUploadTask getLastTaskByRoomNo(String roomNo) {
        LiveUploadTask task = null;
        try {
            // Sorting by id descending picks the row with the highest id, e.g. ids 3, 7 and 5 give
            // 7.
            LiveUploadTask found = (LiveUploadTask) AppApplication.getUserDaoSession().getLiveUploadTaskDao().queryBuilder().where(LiveUploadTaskDao.Properties.roomNo.eq(roomNo), new WhereCondition[0]).orderDesc(LiveUploadTaskDao.Properties.id).limit(1).unique();
            task = found;
            return task;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveUploadTaskUtils", "getLastTaskByRoomNo roomNo=" + roomNo + " exception=" + e.getMessage());
        }
        return task;
    }

    /**
     * Logged before the delete runs, so a failure produces both this entry and the exception
     * entry.
     */
    public static void deleteTasksByRoomNo(String roomNo) {
        EventStats.trackEvent("DbLiveUploadTaskUtils", "deleteTask, roomNo=" + roomNo);
        try {
            // Removes every task for the room, with no limit, and leaves already loaded entities
            // attached to the session.
            AppApplication.getUserDaoSession().getLiveUploadTaskDao().queryBuilder().where(LiveUploadTaskDao.Properties.roomNo.eq(roomNo), new WhereCondition[0]).buildDelete().executeDeleteWithoutDetachingEntities();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            EventStats.trackEvent("DbLiveUploadTaskUtils", "deleteTask roomNo=" + roomNo + " exception=" + e.getMessage());
        }
    }
}
