/*
 * Reads and writes per-role business message conversations in the user's greenDAO session, keyed
 * by system code and role id. The lookups feed clearUnreadNumber and hasUnreadConversation, which
 * change or inspect the unread counter, and saveConversation writes rows back with
 * insertOrReplace. Every database call catches exceptions, so a failure shows up as null, false or
 * a no-op rather than a thrown error. sendClearUnreadBroadcast only announces a clear over the
 * local broadcast manager and does not touch the database, so a caller that wants both must also
 * call clearUnreadNumber.
 */
package com.zenvolio.app.database.handler;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.dao.BusinessMessageConversationDao;

import java.util.List;

public class BusinessMessageConversationHandler {

    /**
     * Matches type against the Syscode column and roleId against Rid. limit(1) keeps unique() from
     * failing on duplicate rows, and no match or any exception gives null.
     */
    public static BusinessMessageConversation getConversation(int type, long roleId) {

        BusinessMessageConversation conversation = null;
        try {
            conversation = AppApplication.getUserDaoSession().getBusinessMessageConversationDao().queryBuilder()
                    .where(BusinessMessageConversationDao.Properties.Syscode.eq(type),
                            BusinessMessageConversationDao.Properties.Rid.eq(roleId))
                    .limit(1)
                    .unique();
        }catch (Exception e){}
        return conversation;
    }

    /**
     * A null message throws inside the try and yields null.
     */
    public static BusinessMessageConversation getConversationOf(BusinessMessage message) {
        BusinessMessageConversation conversation = null;
        try {
            conversation = getConversation(message.getSyscode(), message.getRid());
        }catch (Exception e){}
        return conversation;
    }
    /**
     * Returns every conversation for the role regardless of system code, or null if the query
     * throws.
     */
    public static List<BusinessMessageConversation> getConversations(long rid){
        List<BusinessMessageConversation> conversations = null;
        try {
            conversations = AppApplication.getUserDaoSession().getBusinessMessageConversationDao().queryBuilder()
                    .where(BusinessMessageConversationDao.Properties.Rid.eq(rid))
                    .list();
        }catch (Exception e){}
        return conversations;
    }

    public static void sendClearUnreadBroadcast(int type, long roleId, Context context){
        Intent i = new Intent("clear_business_message_conversation_unread_message");
        i.putExtra("role_id", roleId);
        i.putExtra("type", type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    public static void saveConversation(BusinessMessageConversation conversation){
        try {
            AppApplication.getUserDaoSession().getBusinessMessageConversationDao().insertOrReplace(conversation);
        }catch (Exception e){}
    }

    /**
     * Sets the counter to 0 only when the row exists; a missing conversation is not created.
     */
    public static void clearUnreadNumber(int type, long roleId){
        try {
            BusinessMessageConversation conversation = getConversation(type, roleId);
            if(conversation!=null){
                conversation.setUnreadNumber(0);
                saveConversation(conversation);
            }
        }catch (Exception e){}
    }

    /**
     * Stops at the first row with a positive count; a null list, an empty list or an exception
     * gives false.
     */
    public static boolean hasUnreadConversation(long rid){
        try {
            List<BusinessMessageConversation> conversations = getConversations(rid);
            if(conversations!=null) {
                for (BusinessMessageConversation conversation : conversations) {
                    if(conversation.getUnreadNumber()>0){
                        return true;
                    }
                }
            }
        }catch (Exception e){}
        return false;
    }
}
