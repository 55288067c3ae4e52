/*
 * Reads and writes HistoryAccount rows, each holding an account name, role id, user image and user
 * name, through static methods. Each method catches and prints its exceptions.
 */
package com.zenvolio.app.database.handler;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryAccount;
import com.zenvolio.app.database.dao.HistoryAccountDao;

import java.util.List;

/**
 * Uses getGlobalDaoSession, unlike the other handlers here, which use getUserDaoSession.
 */
public class HistoryAccountHandler {

    public static List<HistoryAccount> getHistoryAccounts(String ignoreName) {
        List<HistoryAccount> result = null;
        try {
            // Returns every row, highest role id first, or null if the query throws.
            result = AppApplication.getGlobalDaoSession().getHistoryAccountDao().queryBuilder().orderDesc(HistoryAccountDao.Properties.RoleId).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveHistoryAccount(String accountName, long roleId, String userImg, String userName) {
        HistoryAccount historyAccount = new HistoryAccount(accountName, roleId, userImg, userName);
        try {
            // insertOrReplace overwrites any row that has the same primary key.
            AppApplication.getGlobalDaoSession().getHistoryAccountDao().insertOrReplace(historyAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据accountName更新历史账号记录
     *
     * @param userImg 新的userImg
     */
    public static void updateHistoryAccountImg(String accountName, String userImg) {
        // A null or empty account name returns at once, without touching the database.
        if (TextUtils.isEmpty(accountName)) {
            return;
        }
        try {
            List<HistoryAccount> historyAccounts = AppApplication.getGlobalDaoSession().getHistoryAccountDao().queryBuilder().where(
                    HistoryAccountDao.Properties.AccountName.eq(accountName)
            ).list();
            // Only the first matching row gets the new image, even when several rows share the
            // account name.
            if (historyAccounts != null && historyAccounts.size() > 0) {
                HistoryAccount historyAccount = historyAccounts.get(0);
                historyAccount.setUserImg(userImg);
                AppApplication.getGlobalDaoSession().getHistoryAccountDao().update(historyAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
