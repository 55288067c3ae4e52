/*
 * Stores a role's group chat list items in the user database through static methods. saveGroupList
 * replaces a role's whole list: it deletes that role's rows, then inserts the new list in one
 * transaction. Each method times the whole call, including the try block, so the time is reported
 * through EventStats even when the database call fails and the exception is printed.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.dao.GroupChatListItemDao;
import com.zenvolio.app.util.EventStats;

import java.util.List;

public class GroupListHandler {

    public static List<GroupChatListItem> getGroupListByMyRoleId(long roleId) {
        long start = System.currentTimeMillis();
        List<GroupChatListItem> result = null;
        try {
            // Returns null if the query throws, and an empty list if the role has no rows.
            result = AppApplication.getUserDaoSession().getGroupChatListItemDao().queryBuilder().where(GroupChatListItemDao.Properties.MyRoleId.eq(roleId)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("GroupListHandler", "getGroupListByMyRoleId() cost time " + (System.currentTimeMillis() - start));

        return result;
    }

    public static void saveGroup(GroupChatListItem item) {
        long start = System.currentTimeMillis();
        try {
            // Overwrites any existing row with the same key.
            AppApplication.getUserDaoSession().getGroupChatListItemDao().insertOrReplace(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("GroupListHandler", "saveGroup() cost time " + (System.currentTimeMillis() - start));
    }

    public static void deleteGroup(String channelId) {
        long start = System.currentTimeMillis();
        try {
            // Deletes by primary key, which here is the String channel id, so the row goes
            // whichever role stored it.
            AppApplication.getUserDaoSession().getGroupChatListItemDao().deleteByKey(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("GroupListHandler", "deleteGroup() cost time " + (System.currentTimeMillis() - start));
    }

    public static void saveGroupList(List<GroupChatListItem> list, long roleId) {
        long start = System.currentTimeMillis();
        // The delete runs first and catches its own exceptions. If insertInTx then fails, the role
        // is left with no rows. The roleId of each list item is not checked against roleId.
        deleteGroupListByRoleId(roleId);
        try {
            AppApplication.getUserDaoSession().getGroupChatListItemDao().insertInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("GroupListHandler", "saveGroupList() cost time " + (System.currentTimeMillis() - start));
    }

    public static void deleteGroupListByRoleId(long roleId) {
        long start = System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getGroupChatListItemDao().queryBuilder().where(GroupChatListItemDao.Properties.MyRoleId.eq(roleId)
            ).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("GroupListHandler", "deleteGroupListByRoleId() cost time " + (System.currentTimeMillis() - start));
    }
}
