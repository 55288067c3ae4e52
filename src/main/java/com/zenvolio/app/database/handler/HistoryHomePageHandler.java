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
            AppApplication.getDaoSession().getHistoryHomePageDao().g().a(
                    HistoryHomePageDao.Properties.Rid.a(rid), HistoryHomePageDao.Properties.Iid.a(iid), HistoryHomePageDao.Properties.Id.a(id)
            ).b().b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record gets the current time as RecordTime, so saving the same entry again replaces it
     * with a fresh time instead of adding a second copy.
     */
    public static void saveHistoryHomePage(String content, long rid, long iid, long kind) {
        HistoryHomePage homePage = new HistoryHomePage();
        homePage.setRid(rid);
        homePage.setIid(iid);
        homePage.setHistoryContent(content);
        homePage.setRecordTime(System.currentTimeMillis());
        homePage.setType(kind);
        try {
            // Must run before the write below; reversed, the new row would match these conditions
            // and be removed too.
            AppApplication.getDaoSession().getHistoryHomePageDao().g().a(
                    HistoryHomePageDao.Properties.Rid.a(rid), HistoryHomePageDao.Properties.Iid.a(iid),
                    HistoryHomePageDao.Properties.HistoryContent.a(content), HistoryHomePageDao.Properties.Type.a(kind)
            ).b().b();
            AppApplication.getDaoSession().getHistoryHomePageDao().d(homePage);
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
            AppApplication.getDaoSession().getHistoryHomePageDao().g().a(
                    HistoryHomePageDao.Properties.Rid.a(rid), HistoryHomePageDao.Properties.Iid.a(iid),
                    HistoryHomePageDao.Properties.Type.a(kind)
            ).b().b();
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
            // kind 0 means every type: the Type condition is left out. Both branches order on
            // RecordTime.
            historyHomePages = kind == 0 ? AppApplication.getDaoSession().getHistoryHomePageDao().g().a(
                    HistoryHomePageDao.Properties.Rid.a(rid), HistoryHomePageDao.Properties.Iid.a(iid)
            ).b(HistoryHomePageDao.Properties.RecordTime).d() : AppApplication.getDaoSession().getHistoryHomePageDao().g().a(
                    HistoryHomePageDao.Properties.Rid.a(rid), HistoryHomePageDao.Properties.Type.a(kind),
                    HistoryHomePageDao.Properties.Iid.a(iid)
            ).b(HistoryHomePageDao.Properties.RecordTime).d();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return historyHomePages;
    }
}
