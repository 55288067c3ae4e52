/*
 * Caches ArticleBanner objects as Gson JSON text in LocalArticleBanner rows, grouped by a club id
 * held in the Roleid column and a module id. saveArticleBanners serializes and inserts a batch,
 * getArticleBanners reads one club and module back into ArticleBanner objects, and
 * deleteArticleBanners removes that same group. Saving only inserts and never replaces or clears
 * earlier rows for the group; removing them is deleteArticleBanners' job. Errors are reported to
 * EventStats.trackEvent with the exception message, or printed in the delete method.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalArticleBanner;
import com.zenvolio.app.database.dao.LocalArticleBannerDao;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class ArticleBannerHandler {

    private static String tag = "ArticleBannerHandler";

    /**
     * Returns null on any failure, including one bad JSON row, rather than a partial list; no
     * matching rows gives an empty list. No order is requested, so rows come back in whatever
     * order the database returns them.
     */
    public static List<ArticleBanner> getArticleBanners(long clubId, int moduleid) {
        long start = System.currentTimeMillis();
        List<ArticleBanner> articleBanners;
        try {
            List<LocalArticleBanner> banners = AppApplication.getUserDaoSession().getLocalArticleBannerDao().queryBuilder()
                    .where(LocalArticleBannerDao.Properties.Roleid.eq(clubId),
                            new WhereCondition[]{LocalArticleBannerDao.Properties.Moduleid.eq(moduleid)}).list();
            articleBanners = new ArrayList<ArticleBanner>();
            for (LocalArticleBanner banner : banners) {
                ArticleBanner articleBanner = JsonUtils.gson.fromJson(banner.getContent(), ArticleBanner.class);
                articleBanners.add(articleBanner);
            }
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent(tag, "getArticleBanners() cost time " + cost);
        } catch (Exception e) {
            EventStats.trackEvent(tag, "message = " + e.getMessage());
            articleBanners = null;
        }
        return articleBanners;
    }

    /**
     * articleBanners and each banner's id must be non-null, because the conversion loop runs
     * outside the try and longValue() or the for-each would throw out of this method.
     */
    public static void saveArticleBanners(List<ArticleBanner> articleBanners, long clubId) {
        long start = System.currentTimeMillis();
        List<LocalArticleBanner> banners = new ArrayList<LocalArticleBanner>();
        for (ArticleBanner articleBanner : articleBanners) {
            LocalArticleBanner banner = new LocalArticleBanner();
            banner.setId(articleBanner.getId().longValue());
            banner.setModuleid(articleBanner.getModuleid());
            // clubId goes into the Roleid column, the same column that getArticleBanners and
            // deleteArticleBanners filter on.
            banner.setRoleid(clubId);
            // The whole banner is stored as JSON, so getArticleBanners can rebuild every field
            // from the content column alone.
            String content = JsonUtils.gson.toJson(articleBanner);
            banner.setContent(content);
            banners.add(banner);
        }
        try {
            // All rows go in one transaction; on failure only the exception message is reported,
            // and the cost is not.
            AppApplication.getUserDaoSession().getLocalArticleBannerDao().insertInTx(banners);
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent(tag, "saveArticleBanners() cost time " + cost);
        } catch (Exception e) {
            EventStats.trackEvent(tag, "message = " + e.getMessage());
        }
    }

    public static void deleteArticleBanners(long clubId, int moduleid) {
        try {
            long start = System.currentTimeMillis();
            // One SQL DELETE for every row of this club and module; entity objects already loaded
            // are left in place.
            AppApplication.getUserDaoSession().getLocalArticleBannerDao().queryBuilder()
                    .where(LocalArticleBannerDao.Properties.Roleid.eq(clubId),
                            new WhereCondition[]{LocalArticleBannerDao.Properties.Moduleid.eq(moduleid)}).buildDelete().executeDeleteWithoutDetachingEntities();
            long cost = System.currentTimeMillis() - start;
            EventStats.trackEvent(tag, "saveArticleBanners() cost time " + cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
