/*
 * Stores a goods list as one JSON string per (iid, type) in the user database, through static
 * methods. Saving deletes the rows matching iid and type, then inserts one newly serialized row.
 * Reading parses the first matching row with GoodsDetailsListToken. rid is stored but not used in
 * lookups. The type is matched with SQL LIKE.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.HomePageGoodsList;
import com.zenvolio.app.database.dao.HomePageGoodsListDao;
import com.zenvolio.app.module.shopping.bean.GoodsDetails;

import java.util.List;

public class HomePageGoodsListHandler {

    public static List<GoodsDetails> getHomePageGoodsList(long iid, String type) {
        try {
            List<HomePageGoodsList> goodsList = AppApplication.getUserDaoSession().getHomePageGoodsListDao().queryBuilder().where(
                    HomePageGoodsListDao.Properties.Iid.eq(iid), HomePageGoodsListDao.Properties.Type.like(type)
            ).list();
            // Returns null when no row matches or when the JSON cannot be parsed.
            if (goodsList != null && goodsList.size() > 0) {
                HomePageGoodsList homePageGoodsList = goodsList.get(0);
                return JsonUtils.gson.fromJson(homePageGoodsList.getContent(), new GoodsDetailsListToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveHomePageGoodsList(List<GoodsDetails> content, long rid, long iid, String type) {
        try {
            // Deleting before inserting keeps a single row for each iid and a type without
            // wildcards.
            AppApplication.getUserDaoSession().getHomePageGoodsListDao().queryBuilder().where(
                    HomePageGoodsListDao.Properties.Iid.eq(iid), HomePageGoodsListDao.Properties.Type.like(type)
            ).buildDelete().executeDeleteWithoutDetachingEntities();

            HomePageGoodsList homePageGoodsList = new HomePageGoodsList();
            homePageGoodsList.setIid(iid);
            homePageGoodsList.setRid(rid);
            homePageGoodsList.setType(type);
            homePageGoodsList.setContent(JsonUtils.gson.toJson(content));
            AppApplication.getUserDaoSession().getHomePageGoodsListDao().insertInTx(homePageGoodsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
