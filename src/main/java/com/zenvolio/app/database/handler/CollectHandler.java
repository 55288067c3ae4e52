/*
 * Stores LocalCollect rows per role. getCollects returns a role's rows in reverse of the order the
 * query returns them, saveAll inserts a batch in one transaction, deleteAll clears a role's rows
 * and delete removes one row by id. Each method catches and prints database errors and reports its
 * cost to EventStats.trackEvent, getCollects returning null on failure.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.dao.LocalCollectDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Collections;
import java.util.List;

public class CollectHandler {

    /**
     * No order is requested, so the list is reversed from whatever order the database returns;
     * rows returned as [A, B, C] come back as [C, B, A]. The list is reversed in place, and null
     * is returned when the query throws.
     */
    public static List<LocalCollect> getCollects(long roleId){
        long start = System.currentTimeMillis();
        List<LocalCollect> collects = null;
        try {
            collects = AppApplication.getUserDaoSession().getLocalCollectDao().queryBuilder()
                    .where(LocalCollectDao.Properties.RoleId.eq(roleId), new WhereCondition[0]).list();
            if (collects != null)
                Collections.reverse(collects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        EventStats.trackEvent("CollectHandler", "getCollects() cost time " + cost);
        return collects;
    }

    public static void saveAll(List<LocalCollect> collects) {
        try {
            long start = System.currentTimeMillis();
            // All rows are inserted in one transaction; a failure is only printed, so the caller
            // cannot tell whether anything was stored.
            AppApplication.getUserDaoSession().getLocalCollectDao().insertInTx(collects);
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("CollectHandler", "saveAll() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll(long roleId) {
        try {
            long start = System.currentTimeMillis();
            // One SQL DELETE for every row of the role.
            AppApplication.getUserDaoSession().getLocalCollectDao().queryBuilder()
                    .where(LocalCollectDao.Properties.RoleId.eq(roleId), new WhereCondition[0]).buildDelete().executeDeleteWithoutDetachingEntities();
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("CollectHandler", "deleteAll() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delete(long id){
        try {
            long start = System.currentTimeMillis();
            // Matches on the id alone, whatever the role.
            AppApplication.getUserDaoSession().getLocalCollectDao().queryBuilder()
                    .where(LocalCollectDao.Properties.Id.eq(id), new WhereCondition[0]).buildDelete().executeDeleteWithoutDetachingEntities();
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent("CollectHandler", "delete() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
