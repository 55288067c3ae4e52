/*
 * Caches a list of goods-type beans for each pair of iid and parentId as one JSON string in a
 * HomeSortPage row. saveSortPageGoods deletes any rows for the pair and then inserts a fresh row.
 * getSortPageGoods reads the first matching row and parses it back with the
 * SearchGoodsTypeListType token. Both methods catch every exception and print its stack trace.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.HomeSortPage;
import com.zenvolio.app.database.dao.HomeSortPageDao;

import java.util.List;

public class HomeSortPageHandler {

    /**
     * Returns null when no row matches or when the query or parse throws; if several rows match,
     * only the first is parsed.
     */
    public static List<SearchGoodsTypeBean> getSortPageGoods(long iid, long parentId) {
        List<HomeSortPage> list = null;
        List<SearchGoodsTypeBean> beans = null;
        try {
            list = AppApplication.getUserDaoSession().getHomeSortPageDao().queryBuilder()
                    .where(HomeSortPageDao.Properties.Iid.eq(iid),
                            HomeSortPageDao.Properties.ParentId.eq(parentId))
                    .list();
            if (list != null && list.size() > 0) {
                HomeSortPage homeSortPage = list.get(0);
                beans = JsonUtils.gson.fromJson(homeSortPage.getContent(), new SearchGoodsTypeListType().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * Takes parentId before iid, the reverse of getSortPageGoods. The delete clears earlier rows
     * for the pair, so a later read sees only this list.
     */
    public static void saveSortPageGoods(List<SearchGoodsTypeBean> beans, long parentId, long iid) {
        try {
            AppApplication.getUserDaoSession().getHomeSortPageDao().queryBuilder()
                    .where(HomeSortPageDao.Properties.Iid.eq(iid),
                            HomeSortPageDao.Properties.ParentId.eq(parentId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            HomeSortPage homeSortPage = new HomeSortPage();
            homeSortPage.setIid(iid);
            homeSortPage.setParentId(parentId);
            // Gson writes a null list as the JSON literal null, which getSortPageGoods reads back
            // as null.
            homeSortPage.setContent(JsonUtils.gson.toJson(beans));
            AppApplication.getUserDaoSession().getHomeSortPageDao().insertOrReplace(homeSortPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
