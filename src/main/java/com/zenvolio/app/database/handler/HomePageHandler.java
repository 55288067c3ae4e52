/*
 * Stores home page content lists as JSON in the user database, through static methods. kind 1 uses
 * the OutDoorHomePage table and any other kind uses the HomePage table. Reads take the first row
 * matching iid and parse its content back into a typed list; writes call insertOrReplace without
 * deleting anything first. Exceptions are caught and printed, and a read that fails returns null.
 */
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

    public static List<HomeTypeContent> getHomePageContents(long iid, int kind) {
        try {
            // Only exactly 1 selects the outdoor table; 0, 2 or any other value reads HomePage.
            if (kind == 1) {
                List<OutDoorHomePage> outDoorHomePageList = AppApplication.getUserDaoSession().getOutDoorHomePageDao().queryBuilder().where(OutDoorHomePageDao.Properties.Iid.eq(iid)).list();
                // Returns null when no row exists for iid.
                if (outDoorHomePageList != null && outDoorHomePageList.size() > 0) {
                    OutDoorHomePage indoorHomePage = outDoorHomePageList.get(0);
                    return JsonUtils.gson.fromJson(indoorHomePage.getContent(), new HomeTypeContentListToken().getType());
                }
            } else {
                List<HomePage> homePageList = AppApplication.getUserDaoSession().getHomePageDao().queryBuilder().where(HomePageDao.Properties.Iid.eq(iid)).list();
                if (homePageList != null && homePageList.size() > 0) {
                    HomePage homePage = homePageList.get(0);
                    // Non-outdoor content is parsed with HomeTypeContentListType rather than
                    // HomeTypeContentListToken.
                    return JsonUtils.gson.fromJson(homePage.getContent(), new HomeTypeContentListType().getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveHomePageContents(List<HomeTypeContent> content, long rid, long iid, int kind) {
        try {
            // Must use the same kind rule as getHomePageContents, or saved content would be read
            // back from the wrong table.
            if (kind == 1) {
                OutDoorHomePage outDoorHomePage = new OutDoorHomePage();
                outDoorHomePage.setIid(iid);
                outDoorHomePage.setRid(rid);
                outDoorHomePage.setContent(JsonUtils.gson.toJson(content));
                AppApplication.getUserDaoSession().getOutDoorHomePageDao().insertOrReplace(outDoorHomePage);
            } else {
                HomePage outDoorHomePage = new HomePage();
                outDoorHomePage.setIid(iid);
                outDoorHomePage.setRid(rid);
                outDoorHomePage.setContent(JsonUtils.gson.toJson(content));
                AppApplication.getUserDaoSession().getHomePageDao().insertOrReplace(outDoorHomePage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
