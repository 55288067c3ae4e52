/*
 * Caches feed lists (notes, mates, bnb listings, information, activities) as LocalArticle rows
 * keyed by myRoleId and moduleId. Each row holds one item serialised to JSON with Gson. Every save
 * method first removes the rows for the pair, then builds one row per item and inserts them
 * together. For example, saving two items for role 7 and module 3 deletes all rows for (7, 3) and
 * writes two new rows. getArticles returns the raw rows and leaves parsing to the caller, which
 * must know which item type the module stored.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalArticle;
import com.zenvolio.app.database.dao.LocalArticleDao;
import com.zenvolio.app.module.base.bnb.bean.BnbListBean;
import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalArticleHandler {

    /**
     * Returns the rows for the pair, an empty list when nothing is cached, or null when the query
     * throws.
     */
    public static List<LocalArticle> getArticles(long myRoleId, long moduleId) {
        List<LocalArticle> list = null;
        try {
            long start = System.currentTimeMillis();
            list = AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder()
                    .where(LocalArticleDao.Properties.Myroleid.eq(myRoleId), LocalArticleDao.Properties.ModuleId.eq(moduleId))
                    .list();
            EventStats.trackEvent("InfoHandler", "getArticlesByRoleId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The delete is inline, inside the same try as the insert, so a failed delete also skips the
     * insert. A null list throws in the loop after the delete has run, leaving the pair empty.
     */
    public static void saveNoteArticles(List<NoteInfo> objects, long myRoleId, long moduleId) {
        try {

            long start = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder()
                    .where(LocalArticleDao.Properties.Myroleid.eq(myRoleId), LocalArticleDao.Properties.ModuleId.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();
            List<LocalArticle> articles = new ArrayList<>();
            for(NoteInfo info : objects) {
                LocalArticle localArticle = new LocalArticle();
                localArticle.setMyroleid(myRoleId);
                // Only content, role and module are set on the new row; no id is assigned here.
                localArticle.setContent(JsonUtils.gson.toJson(info));
                localArticle.setModuleId(moduleId);
                articles.add(localArticle);
            }
            AppApplication.getUserDaoSession().getLocalArticleDao().insertInTx(articles);
            EventStats.trackEvent("InfoHandler", "saveArticles() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Catches its own failures and reports them to EventStats. The save methods that call it
     * therefore go on to insert even when the delete failed, which can leave old and new rows for
     * the pair together.
     */
    public static void deleteArticles(long myRoleId, long moduleId) {
        try {
            AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder()
                    .where(LocalArticleDao.Properties.Myroleid.eq(myRoleId), LocalArticleDao.Properties.ModuleId.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            EventStats.trackEvent("InfoHandler", "message = " + e.getMessage());
        }
    }

    /**
     * Same steps as saveNoteArticles, for MateInfo items.
     */
    public static void saveMateArticles(List<MateInfo> objects, long myRoleId, long moduleId) {
        try {


            long start = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getLocalArticleDao().queryBuilder()
                    .where(LocalArticleDao.Properties.Myroleid.eq(myRoleId), LocalArticleDao.Properties.ModuleId.eq(moduleId)).buildDelete().executeDeleteWithoutDetachingEntities();
            List<LocalArticle> articles = new ArrayList<>();
            for(MateInfo info : objects) {
                LocalArticle localArticle = new LocalArticle();
                localArticle.setMyroleid(myRoleId);
                localArticle.setContent(JsonUtils.gson.toJson(info));
                localArticle.setModuleId(moduleId);
                articles.add(localArticle);
            }
            AppApplication.getUserDaoSession().getLocalArticleDao().insertInTx(articles);
            EventStats.trackEvent("InfoHandler", "saveArticles() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears through deleteArticles, then inserts one JSON row per listing in one batch. A null
     * list throws in the loop after the clear, so the pair ends up empty.
     */
    public static void saveBnbArticles(List<BnbListBean> bnbListBeanList, long myRoleId, long moduleId) {
        try {
            long start = System.currentTimeMillis();
            deleteArticles(myRoleId, moduleId);
            List<LocalArticle> articles = new ArrayList<>();
            for(BnbListBean bnbListBean : bnbListBeanList) {
                LocalArticle localArticle = new LocalArticle();
                localArticle.setMyroleid(myRoleId);
                localArticle.setContent(JsonUtils.gson.toJson(bnbListBean));
                localArticle.setModuleId(moduleId);
                articles.add(localArticle);
            }
            AppApplication.getUserDaoSession().getLocalArticleDao().insertInTx(articles);
            EventStats.trackEvent("InfoHandler", "saveInformations() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as saveBnbArticles, for Information items.
     */
    public static void saveInformationArticles(List<Information> informationList, long myRoleId, long moduleId) {
        try {
            long start = System.currentTimeMillis();
            deleteArticles(myRoleId, moduleId);
            List<LocalArticle> articles = new ArrayList<>();
            for(Information information : informationList) {
                LocalArticle localArticle = new LocalArticle();
                localArticle.setMyroleid(myRoleId);
                localArticle.setContent(JsonUtils.gson.toJson(information));
                localArticle.setModuleId(moduleId);
                articles.add(localArticle);
            }
            AppApplication.getUserDaoSession().getLocalArticleDao().insertInTx(articles);
            EventStats.trackEvent("InfoHandler", "saveInformations() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as saveBnbArticles, for ActivityInfo items.
     */
    public static void saveActivityArticles(List<ActivityInfo> activityInfoList, long myRoleId, long moduleId) {
        try {
            long start = System.currentTimeMillis();
            deleteArticles(myRoleId, moduleId);
            List<LocalArticle> articles = new ArrayList<>();
            for(ActivityInfo activityInfo : activityInfoList) {
                LocalArticle localArticle = new LocalArticle();
                localArticle.setMyroleid(myRoleId);
                localArticle.setContent(JsonUtils.gson.toJson(activityInfo));
                localArticle.setModuleId(moduleId);
                articles.add(localArticle);
            }
            AppApplication.getUserDaoSession().getLocalArticleDao().insertInTx(articles);
            EventStats.trackEvent("InfoHandler", "saveArticles() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
