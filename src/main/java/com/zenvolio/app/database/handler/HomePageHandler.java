package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.HomePage;
import com.zenvolio.app.database.bean.OutDoorHomePage;
import com.zenvolio.app.database.dao.HomePageDao;
import com.zenvolio.app.database.dao.OutDoorHomePageDao;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;

import java.util.List;

public class HomePageHandler {

    /**
     * kind 1 reads OutDoorHomePage and any other kind reads HomePage. Returns null when nothing is
     * cached or on any failure.
     */
    public static List<HomeTypeContent> getHomePageContents(long iid, int kind) {
        try {
            if (kind == 1) {
                List<OutDoorHomePage> outDoorHomePageList = AppApplication.getDaoSession().getOutDoorHomePageDao().g().a(OutDoorHomePageDao.Properties.Iid.a(iid)).d();
                // Only the first row for this iid is used.
                if (outDoorHomePageList != null && outDoorHomePageList.size() > 0) {
                    OutDoorHomePage indoorHomePage = outDoorHomePageList.get(0);
                    List<HomeTypeContent> content = JsonUtils.gson.fromJson(indoorHomePage.getContent(), new HomeTypeContentListToken().getType());
                    return content;
                }
            } else {
                List<HomePage> homePageList = AppApplication.getDaoSession().getHomePageDao().g().a(HomePageDao.Properties.Iid.a(iid)).d();
                if (homePageList != null && homePageList.size() > 0) {
                    HomePage homePage = homePageList.get(0);
                    List<HomeTypeContent> content = JsonUtils.gson.fromJson(homePage.getContent(), new HomePageContentListToken().getType());
                    return content;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Content is stored as a JSON string. kind picks the table the same way as in
     * getHomePageContents, so save and read must be given matching kinds.
     */
    public static void saveHomePageContents(List<HomeTypeContent> content, long rid, long iid, int kind) {
        try {
            if (kind == 1) {
                OutDoorHomePage outDoorHomePage = new OutDoorHomePage();
                outDoorHomePage.setIid(iid);
                outDoorHomePage.setRid(rid);
                outDoorHomePage.setContent(JsonUtils.gson.toJson(content));
                AppApplication.getDaoSession().getOutDoorHomePageDao().d(outDoorHomePage);
            } else {
                HomePage outDoorHomePage = new HomePage();
                outDoorHomePage.setIid(iid);
                outDoorHomePage.setRid(rid);
                outDoorHomePage.setContent(JsonUtils.gson.toJson(content));
                AppApplication.getDaoSession().getHomePageDao().d(outDoorHomePage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
