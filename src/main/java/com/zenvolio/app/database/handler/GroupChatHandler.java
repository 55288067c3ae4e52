/*
 * Keeps a detail string for each group channel in the user database, one row per (role id, channel
 * id) pair, through static methods. saveOrUpdateGroupChannelInfo looks the pair up and either
 * updates the row it finds or inserts a new one; getGroupChannelDetail reads the string back. The
 * channel id is matched with SQL LIKE, so it acts as a pattern. An id without % or _ matches only
 * itself; one containing them can match several rows. Each method catches and prints exceptions
 * and reports its elapsed time through EventStats.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalGroupChatInfo;
import com.zenvolio.app.database.dao.LocalGroupChatInfoDao;
import com.zenvolio.app.util.EventStats;

public class GroupChatHandler {
    /**
     * 根据mtChatId和channelId查询群详细信息
     *
     * @return           群详细信息
     */
    public static String getGroupChannelDetail(long mtChatId, String channelId) {
        // Stays null both when no row matches and when the query throws, so the caller gets null
        // in either case.
        LocalGroupChatInfo result = null;
        try {
            long start = System.currentTimeMillis();

            // With several matching rows, limit(1) returns just the first instead of making
            // unique() fail.
            result = AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder().where(
                    LocalGroupChatInfoDao.Properties.ChannelId.like(channelId),
                    LocalGroupChatInfoDao.Properties.MyRoleId.eq(mtChatId)
            ).limit(1).unique();

            EventStats.trackEvent("GroupChatHandler", "getGroupChannelInfo() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            return null;
        } else {
            return result.getChannelDetail();
        }
    }

    /**
     * 清空所有本地存储的群信息
     */
    public static void clearGroupChannelInfo() {
        try {
            long start = System.currentTimeMillis();

            // Clears rows for every role, not just the current one.
            AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().deleteAll();

            EventStats.trackEvent("GroupChatHandler", "clearGroupChannelInfo() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储群详细信息
     */
    public static void saveOrUpdateGroupChannelInfo(long mtChatId, String channelId, String channelDetail) {
        try {
            long start = System.currentTimeMillis();

            LocalGroupChatInfo result = AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder().where(
                    LocalGroupChatInfoDao.Properties.ChannelId.like(channelId),
                    LocalGroupChatInfoDao.Properties.MyRoleId.eq(mtChatId)
            ).limit(1).unique();
            // Updating the found row rather than inserting keeps one row per pair, as long as
            // every write goes through this method.
            if (result != null) {
                result.setChannelDetail(channelDetail);
                AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().update(result);
            } else {
                LocalGroupChatInfo bean = new LocalGroupChatInfo();
                bean.setMyRoleId(mtChatId);
                bean.setChannelId(channelId);
                bean.setChannelDetail(channelDetail);
                AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().insert(bean);
            }

            EventStats.trackEvent("GroupChatHandler", "saveOrUpdateGroupChannelInfo() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除群详细信息
     */
    public static void deleteGroupChannelInfo(long roleId, String channelId) {
        try {
            long start = System.currentTimeMillis();

            // Uses the same LIKE match as the lookups, and deletes every matching row.
            AppApplication.getUserDaoSession().getLocalGroupChatInfoDao().queryBuilder().where(
                    LocalGroupChatInfoDao.Properties.ChannelId.like(channelId),
                    LocalGroupChatInfoDao.Properties.MyRoleId.eq(roleId)
            ).buildDelete().executeDeleteWithoutDetachingEntities();

            EventStats.trackEvent("GroupChatHandler", "deleteGourpChannelInfo() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
