/*
 * Keeps history entries in the user database: content strings tied to a role (rid), an iid and a
 * type (kind), each stamped with a record time. Saving first deletes any identical (rid, iid,
 * content, type) entry and then inserts a fresh one. For example, saving "abc" at t1 and again at
 * t2 leaves one "abc" row, stamped t2, at the top of the list, which is sorted by descending
 * RecordTime. Every method catches and prints its exceptions, and the read returns null on
 * failure.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.dao.HistoryHomePageDao;

import java.util.List;

public class HistoryHomePageHandler {


    /**
     * @param id 主键id
     */
    public static void deleteHistoryHomePageRecord(long id, long rid, long iid) {
        try {
            // The id, rid and iid must all match, so an id that belongs to another rid or iid
            // deletes nothing.
            AppApplication.getUserDaoSession().getHistoryHomePageDao().queryBuilder().where(
                    HistoryHomePageDao.Properties.Rid.eq(rid), HistoryHomePageDao.Properties.Iid.eq(iid), HistoryHomePageDao.Properties.Id.eq(id)
            ).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveHistoryHomePage(String content, long rid, long iid, long kind) {
        HistoryHomePage homePage = new HistoryHomePage();
        homePage.setRid(rid);
        homePage.setIid(iid);
        homePage.setHistoryContent(content);
        // The record time is the sort key that getHistoryHomePages orders by.
        homePage.setRecordTime(System.currentTimeMillis());
        homePage.setType(kind);
        try {
            // The delete has to come before the insert, or the new row would be removed along with
            // the old duplicate.
            AppApplication.getUserDaoSession().getHistoryHomePageDao().queryBuilder().where(
                    HistoryHomePageDao.Properties.Rid.eq(rid), HistoryHomePageDao.Properties.Iid.eq(iid),
                    HistoryHomePageDao.Properties.HistoryContent.eq(content), HistoryHomePageDao.Properties.Type.eq(kind)
            ).buildDelete().executeDeleteWithoutDetachingEntities();
            AppApplication.getUserDaoSession().getHistoryHomePageDao().insertOrReplace(homePage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除HistoryHomePage
     *
     * @param rid 删除的账号
     * @param iid 删除的Mtchat
     */
    public static void deleteHistoryHomePages(long rid, long iid, long kind) {
        try {
            // Here kind 0 only matches rows whose type is 0, unlike getHistoryHomePages, where
            // kind 0 means every type.
            AppApplication.getUserDaoSession().getHistoryHomePageDao().queryBuilder().where(
                    HistoryHomePageDao.Properties.Rid.eq(rid), HistoryHomePageDao.Properties.Iid.eq(iid),
                    HistoryHomePageDao.Properties.Type.eq(kind)
            ).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param rid   自己的账号
     * @param iid   当前mtchat
     * @param kind 历史纪录的类型
     */
    public static List<HistoryHomePage> getHistoryHomePages(long rid, long iid, long kind) {
        List<HistoryHomePage> historyHomePages = null;
        try {
            // kind 0 drops the type filter and returns every type for the rid and iid pair. Any
            // other kind returns only that type.
            historyHomePages = kind == 0 ? AppApplication.getUserDaoSession().getHistoryHomePageDao().queryBuilder().where(
                    HistoryHomePageDao.Properties.Rid.eq(rid), HistoryHomePageDao.Properties.Iid.eq(iid)
            ).orderDesc(HistoryHomePageDao.Properties.RecordTime).list() : AppApplication.getUserDaoSession().getHistoryHomePageDao().queryBuilder().where(
                    HistoryHomePageDao.Properties.Rid.eq(rid), HistoryHomePageDao.Properties.Type.eq(kind),
                    HistoryHomePageDao.Properties.Iid.eq(iid)
            ).orderDesc(HistoryHomePageDao.Properties.RecordTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return historyHomePages;
    }
}
