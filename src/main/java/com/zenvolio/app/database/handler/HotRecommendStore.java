/*
 * Copies hot-recommend items between the network HotObj form and HotRecommend database rows, which
 * are filed under a currentIid. saveHotRecommends maps each item field by field, tags it with
 * currentIid, then deletes that currentIid's old rows and batch-inserts the new ones.
 * getHotRecommends queries by currentIid and maps the same fields back. The praise flag is the one
 * field whose accessor names differ between the two forms (isPraise/setPraise against
 * getIsPraise/setIsPraise). Save failures are reported to EventStats under LOG_TAG; read failures
 * are not caught.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HotRecommend;
import com.zenvolio.app.database.dao.HotRecommendDao;
import com.zenvolio.app.network.restful.api.request.outdoors.HotObj;
import com.zenvolio.app.util.EventStats;

import java.util.ArrayList;
import java.util.List;

public class HotRecommendStore {

    /**
     * Event name used when a save fails.
     */
    private static String LOG_TAG = "HotRecommendHandler";

    /**
     * Returns null, not an empty list, when no row has this currentIid; currentIid is not copied
     * into the HotObj results.
     */
    public static List<HotObj> getHotRecommends(long currentIid) {
        List<HotRecommend> hotRecommends = AppApplication.getUserDaoSession().getHotRecommendDao().queryBuilder()
                .where(HotRecommendDao.Properties.CurrentIid.eq(currentIid))
                .list();
        if (hotRecommends != null && hotRecommends.size() > 0) {
            List<HotObj> list = new ArrayList<>();
            for (HotRecommend hotRecommend : hotRecommends) {
                HotObj hotObj = new HotObj();
                hotObj.setId(hotRecommend.getId());
                hotObj.setCreateTime(hotRecommend.getCreateTime());
                hotObj.setDesc(hotRecommend.getDesc());
                hotObj.setIid(hotRecommend.getIid());
                hotObj.setImg(hotRecommend.getImg());
                hotObj.setImgPath(hotRecommend.getImgPath());
                hotObj.setIname(hotRecommend.getIname());
                hotObj.setPraise(hotRecommend.getIsPraise());
                hotObj.setNickName(hotRecommend.getNickName());
                hotObj.setPraiseNum(hotRecommend.getPraiseNum());
                hotObj.setReadNum(hotRecommend.getReadNum());
                hotObj.setTitle(hotRecommend.getTitle());
                hotObj.setType(hotRecommend.getType());
                hotObj.setSenderRid(hotRecommend.getSenderRid());
                list.add(hotObj);
            }
            return list;
        }
        return null;
    }

    /**
     * A null list leaves stored rows untouched; an empty list deletes every row for currentIid and
     * inserts nothing.
     */
    public static void saveHotRecommends(List<HotObj> hotObjList, long currentIid) {
        if (hotObjList != null) {
            // Rows are built before the delete, so an exception while mapping escapes before
            // anything is removed.
            List<HotRecommend> list = new ArrayList<>();
            for (HotObj hotObj : hotObjList) {
                HotRecommend hotRecommend = new HotRecommend();
                hotRecommend.setId(hotObj.getId());
                hotRecommend.setCreateTime(hotObj.getCreateTime());
                hotRecommend.setDesc(hotObj.getDesc());
                // currentIid is the column both the delete and getHotRecommends filter on,
                // separate from each item's own iid.
                hotRecommend.setCurrentIid(currentIid);
                hotRecommend.setIid(hotObj.getIid());
                hotRecommend.setImg(hotObj.getImg());
                hotRecommend.setImgPath(hotObj.getImgPath());
                hotRecommend.setIname(hotObj.getIname());
                hotRecommend.setIsPraise(hotObj.isPraise());
                hotRecommend.setNickName(hotObj.getNickName());
                hotRecommend.setPraiseNum(hotObj.getPraiseNum());
                hotRecommend.setReadNum(hotObj.getReadNum());
                hotRecommend.setTitle(hotObj.getTitle());
                hotRecommend.setType(hotObj.getType());
                hotRecommend.setSenderRid(hotObj.getSenderRid());
                list.add(hotRecommend);
            }
            try {
                AppApplication.getUserDaoSession().getHotRecommendDao().queryBuilder()
                        .where(HotRecommendDao.Properties.CurrentIid.eq(currentIid))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                // Written as one batch after the old rows for currentIid are gone.
                AppApplication.getUserDaoSession().getHotRecommendDao().insertOrReplaceInTx(list);
            } catch (Exception e) {
                EventStats.trackEvent(LOG_TAG, "message = " + e.getMessage());
            }
        }
    }
}
