/*
 * Pages business messages for one role and system code out of the user's greenDAO session and
 * stores incoming ones.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.dao.BusinessMessageDao;

import java.util.List;

public class BusinessMessageHandler {

    public static List<BusinessMessage> getBusinessMessages(long rid, int type, int count, long lastID){
        List<BusinessMessage> messages = null;
        try{
            // A non-positive lastID means the first page, since every id passes the lt filter
            // against Long.MAX_VALUE. Results run newest first, so passing the smallest MessageId
            // of one page fetches the next, e.g. count 20 with lastID 0, then lastID set to the
            // last item's id.
            if(lastID<=0){
                lastID = Long.MAX_VALUE;
            }
            messages = AppApplication.getUserDaoSession().getBusinessMessageDao().queryBuilder()
                    .where(BusinessMessageDao.Properties.Rid.eq(rid),
                            BusinessMessageDao.Properties.Syscode.eq(type),
                            BusinessMessageDao.Properties.MessageId.lt(lastID))
                    .orderDesc(BusinessMessageDao.Properties.MessageId)
                    .limit(count)
                    .list();
        }catch (Exception e){}
        return messages;
    }

    /**
     * insertOrReplace overwrites a row with the same key, so saving a message again does not
     * duplicate it.
     */
    public static void saveBusinessMessage(BusinessMessage message){
        try {
            AppApplication.getUserDaoSession().getBusinessMessageDao().insertOrReplace(message);
        }catch (Exception e){
        }
    }
}
