/*
 * Static data-access helpers for locally stored chat messages, built on greenDAO's
 * LocalMessageObjDao from the per-user session that AppApplication returns. On save, MessageObj
 * values are turned into LocalMessageObj rows by MessageConverter. On read, a native query runs
 * and each row is converted back, and rows that convert to null are dropped. Rows are scoped to a
 * channel by the Uid and Cid pair, ordered and paged by Id or AutoID, and matched to one sent
 * message by TempID. Most methods catch and print exceptions and report elapsed time through
 * EventStats.trackEvent, so a failure shows up as an empty, null, zero or unchanged result rather
 * than a throw.
 */
package com.zenvolio.app.database.handler;

import android.database.Cursor;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.dao.LocalMessageObjDao;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static and nothing is cached here, so each call goes back to the session's DAO.
 */
public class MessageHandler {

    /**
     * Inserts one row with the DAO's plain insert. A null msg skips the insert but still logs a
     * timing event. Any exception from the insert is printed and swallowed, so the caller cannot
     * tell whether the row was stored.
     */
    public static void saveLocalMessage(LocalMessageObj msg) {
        long start = System.currentTimeMillis();
        try {
            if (msg != null) {
                AppApplication.getUserDaoSession().getLocalMessageObjDao().insert(msg);
            }
            EventStats.trackEvent("MessageHandler", "saveMessage(LocalMessageObj) cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存MessageObj
     */
    public static void saveMessage(MessageObj msg) {
        long start = System.currentTimeMillis();
        if (msg != null) {
            // The conversion sits outside the try, so an exception thrown by MessageConverter
            // reaches the caller, while one from the insert is already caught inside
            // saveLocalMessage.
            LocalMessageObj localMsg = MessageConverter.toLocalMessageObj(msg);
            try {
                saveLocalMessage(localMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventStats.trackEvent("MessageHandler", "saveMessage(MessageObj) cost time " + (System.currentTimeMillis() - start));
    }

    /**
     * Converts each element and hands the whole batch to saveMessageList, which drops repeated ids
     * and inserts in one transaction. A null or empty list does nothing and logs no timing event.
     */
    public static void saveMessages(List<MessageObj> messageObjs) {
        if (messageObjs != null && messageObjs.size() > 0) {
            List<LocalMessageObj> msgList = new ArrayList<>();
            for (MessageObj messageObj : messageObjs) {
                msgList.add(MessageConverter.toLocalMessageObj(messageObj));
            }
            saveMessageList(msgList);
        }
    }

    /**
     * Returns the channel's row with the highest Id. limit(1).unique() yields null when the
     * channel has no rows, and an exception also ends in null.
     */
    public static LocalMessageObj getLatestLocalMessageObjByChannelId(long uid, String cid) {
        try {
            LocalMessageObj localMsg;
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.Cid.eq(cid),
                                    LocalMessageObjDao.Properties.Uid.eq(uid))
                            .orderDesc(LocalMessageObjDao.Properties.Id);
            localMsg = qb.limit(1).unique();
            EventStats.trackEvent("MessageHandler", "getLatestLocalMessageObjByChannelId() cost time " + (System.currentTimeMillis() - start));
            return localMsg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MessageObj getLatestMessageObj(long uid, String cid) {
        // The row, which may be null, is passed straight to the converter without a check here.
        return MessageConverter.toMessageObj(getLatestLocalMessageObjByChannelId(uid, cid));
    }

    public static void deleteMessages() {
        try {
            long start = System.currentTimeMillis();
            // deleteAll clears the table for every uid and channel, not just the current one.
            AppApplication.getUserDaoSession().getLocalMessageObjDao().deleteAll();
            EventStats.trackEvent("MessageHandler", "deleteMessages() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateMsgSenderAvatar(long uid, String name, String url) {
        try {
            long start = System.currentTimeMillis();
            //更新该发送者消息的头像和昵称
            List<LocalMessageObj> msgList =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.SenderId.eq(uid))
                            .limit(100).orderDesc(LocalMessageObjDao.Properties.Id).list();
            for (LocalMessageObj msg : msgList) {
                msg.setAvatar(url);
                msg.setNick_name(name);
            }
            // updateInTx writes all the changed rows in one transaction rather than one update per
            // row.
            AppApplication.getUserDaoSession().getLocalMessageObjDao().updateInTx(msgList);
            EventStats.trackEvent("MessageHandler", "updateMsgSenderAvatar() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateMessageRead(MessageObj msg) {
        try {
            if (msg == null) {
                return;
            }
            long start = System.currentTimeMillis();
            // The row is matched by content.tempID alone, with no channel or uid filter. A msg
            // with a null content makes this throw, and the exception is caught below.
            LocalMessageObj localMsg =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.TempID.eq(msg.content.tempID))
                            .limit(1).unique();
            if (localMsg !=null) {
                localMsg.setIsUnRead(false);
                AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMsg);
            } else {
                EventStats.trackEvent("MessageHandler", "updateMessageRead()--> localMessageObj is null");
            }
            EventStats.trackEvent("MessageHandler", "updateMessageRead() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thin wrapper: it runs the native query, converts each row in the same oldest-first order,
     * and returns an empty list rather than null when nothing is found or the query failed.
     */
    public static List<MessageObj> getMessageObjListByChannelId(long uid, String cid,
                                                                long messageDate, int offset, List<Long> filterList) {
        long start = System.currentTimeMillis();
        List<LocalMessageObj> localMsgList = getNativeMessageObjListByChannelId(uid, cid, messageDate, offset, filterList);
        List<MessageObj> msgList = new ArrayList<>();
        if (localMsgList != null && localMsgList.size() > 0) {
            for (LocalMessageObj localMessageObj : localMsgList) {
                MessageObj msg = MessageConverter.toMessageObj(localMessageObj);
                if (msg != null) {
                    msgList.add(msg);
                }
            }
        }
        EventStats.trackEvent("MessageHandler", "getMessageObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        return msgList;
    }

    /**
     * The offset argument is used as the row limit, not as a skip count. With messageDate == -1 it
     * takes the newest offset rows of the channel. Otherwise it also requires Id <= messageDate
     * and AutoID in filterList. Ties on Id are broken by AutoID, both descending.
     */
    public static List<LocalMessageObj> getNativeMessageObjListByChannelId(long uid, String cid,
                                                                           long messageDate, int offset, List<Long> filterList) {
        List<LocalMessageObj> localMsgList = null;
        try {
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .limit(offset)
                            .orderDesc(LocalMessageObjDao.Properties.Id, LocalMessageObjDao.Properties.AutoID);
            if (messageDate == -1) {
                qb.where(LocalMessageObjDao.Properties.Cid.eq(cid),
                        LocalMessageObjDao.Properties.Uid.eq(uid));
            } else {
                qb.where(LocalMessageObjDao.Properties.Cid.eq(cid),
                        LocalMessageObjDao.Properties.Uid.eq(uid),
                        LocalMessageObjDao.Properties.Id.le(messageDate),
                        LocalMessageObjDao.Properties.AutoID.in(filterList));
            }
            localMsgList = qb.list();
            // Reversal turns the newest-first query result into oldest-first display order.
            // Example: channel Ids 1..50 with offset 20 and messageDate -1 fetch 50..31, which
            // become 31..50.
            Collections.reverse(localMsgList);
            EventStats.trackEvent("MessageHandler", "size is " + localMsgList.size());
            EventStats.trackEvent("MessageHandler", "getNativeMessageObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localMsgList;
    }

    public static void readMessageObj(MessageObj msg) {
        if (msg != null) {
            try {
                long start = System.currentTimeMillis();
                // Unlike updateMessageRead, this looks the row up by msg.autoID as the DAO key
                // rather than by TempID. A missing row is silently skipped.
                LocalMessageObj localMsg = AppApplication.getUserDaoSession().getLocalMessageObjDao().load(msg.autoID);
                if (localMsg != null) {
                    localMsg.setIsUnRead(false);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMsg);
                }
                EventStats.trackEvent("MessageHandler", "readMessageObj() cost time " + (System.currentTimeMillis() - start));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same wrapping pattern as getMessageObjListByChannelId, applied to the keyword search.
     */
    public static List<MessageObj> getMessageObjListByChannelIdAndKeyWords(long uid, String cid, String keyWords) {
        long start = System.currentTimeMillis();
        List<LocalMessageObj> localMsgList = getNativeMessageObjListByChannelIdAndKeyWords(uid, cid, keyWords);
        List<MessageObj> msgList = new ArrayList<>();
        if (localMsgList != null && localMsgList.size() > 0) {
            for (LocalMessageObj localMessageObj : localMsgList) {
                MessageObj msg = MessageConverter.toMessageObj(localMessageObj);
                if (msg != null) {
                    msgList.add(msg);
                }
            }
        }
        EventStats.trackEvent("MessageHandler", "getMessageObjListByChannelIdAndKeyWords() cost time " + (System.currentTimeMillis() - start));
        return msgList;

    }

    public static List<LocalMessageObj> getNativeMessageObjListByChannelIdAndKeyWords(long uid, String cid,
                                                                                      String keyWords) {
        List<LocalMessageObj> localMsgList = null;
        try {
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.Cid.eq(cid),
                                    LocalMessageObjDao.Properties.Uid.eq(uid),
                                    LocalMessageObjDao.Properties.Content.like("%" + keyWords + "%"),
                                    LocalMessageObjDao.Properties.Type.notEq(9));
            // No ordering or limit is set, so every match comes back in whatever order the
            // database yields.
            localMsgList = qb.list();
            EventStats.trackEvent("MessageHandler", "getNativeMessgeObjListByChannelIdAndKeyWords() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localMsgList;
    }

    public static List<MessageObj> searchMessageObjListByChannelId(long uid, String cid, long messageDate) {
        long start = System.currentTimeMillis();
        List<LocalMessageObj> localMsgList = searchNativeMessageObjListByChannelId(uid, cid, messageDate);
        List<MessageObj> msgList = new ArrayList<>();
        if (localMsgList != null && localMsgList.size() > 0) {
            for (LocalMessageObj localMessageObj : localMsgList) {
                MessageObj msg = MessageConverter.toMessageObj(localMessageObj);
                if (msg != null) {
                    msgList.add(msg);
                }
            }
        }
        EventStats.trackEvent("MessageHandler", "searchMessageObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        return msgList;
    }

    /**
     * Forward page: up to 10 rows in ascending AutoID. Although the parameter is named
     * messageDate, it is compared with AutoID here. Example: an anchor of 100 returns AutoIDs
     * 100..109, with the anchor itself included because of ge. With -1 it returns the channel's
     * first 10 rows.
     */
    public static List<LocalMessageObj> searchNativeMessageObjListByChannelId(long uid, String cid, long messageDate) {
        List<LocalMessageObj> localMsgList = null;
        try {
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .limit(10)
                            .orderAsc(LocalMessageObjDao.Properties.AutoID);
            if (messageDate == -1) {
                qb.where(LocalMessageObjDao.Properties.Cid.eq(cid),
                        LocalMessageObjDao.Properties.Uid.eq(uid));
            } else {
                qb.where(LocalMessageObjDao.Properties.Cid.eq(cid),
                        LocalMessageObjDao.Properties.Uid.eq(uid),
                        LocalMessageObjDao.Properties.AutoID.ge(messageDate));
            }
            localMsgList = qb.list();
            EventStats.trackEvent("MessageHandler", "searchNativeMessgeObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localMsgList;
    }

    /**
     * Unlike the other wrappers, the conversion loop is also inside the try. A converter exception
     * therefore returns the rows converted so far instead of propagating.
     */
    public static List<MessageObj> searchUpMessageObjListByChannelId(long uid, String cid, long messageDate) {
        List<MessageObj> msgList = new ArrayList<>();
        try {
            long start = System.currentTimeMillis();
            List<LocalMessageObj> localMsgList = searchUpNativeMessageObjListByChannelId(uid, cid, messageDate);
            if (localMsgList != null && localMsgList.size() > 0) {
                for (LocalMessageObj localMessageObj : localMsgList) {
                    MessageObj msg = MessageConverter.toMessageObj(localMessageObj);
                    if (msg != null) {
                        msgList.add(msg);
                    }
                }
            }
            EventStats.trackEvent("MessageHandler", "searchUpMessageObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgList;
    }

    /**
     * Backward page that mirrors searchNative with lt, so the anchor is excluded. Descending order
     * plus limit(10) picks the 10 nearest older rows, and the reverse below restores ascending
     * order. Example: anchor 100 fetches 99..90 and returns 90..99.
     */
    public static List<LocalMessageObj> searchUpNativeMessageObjListByChannelId(long uid, String cid, long messageDate) {
        List<LocalMessageObj> localMsgList = null;
        try {
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .limit(10)
                            .orderDesc(LocalMessageObjDao.Properties.AutoID);
            if (messageDate == -1) {
                qb.where(LocalMessageObjDao.Properties.Cid.eq(cid),
                        LocalMessageObjDao.Properties.Uid.eq(uid));
            } else {
                qb.where(LocalMessageObjDao.Properties.Cid.eq(cid),
                        LocalMessageObjDao.Properties.Uid.eq(uid),
                        LocalMessageObjDao.Properties.AutoID.lt(messageDate));
            }
            localMsgList = qb.list();
            Collections.reverse(localMsgList);
            EventStats.trackEvent("MessageHandler", "searchUpNativeMessgeObjListByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localMsgList;
    }

    /**
     * Returns true when the channel has no stored message, or when receive_date exceeds the latest
     * message's date by more than 180000. Example: latest date 1,000,000 with receive_date
     * 1,180,001 gives true, and 1,180,000 gives false. The latest message is chosen by highest Id.
     */
    public static boolean shouldShowTimeTip(long receive_date, String cid, long uid) {
        MessageObj lastMsg = MessageHandler.getLatestMessageObj(uid, cid);
        return (lastMsg == null || (receive_date - lastMsg.date
                > 180000L));
    }

    /**
     * Counts rows still flagged unread in this channel. It skips Type 9 rows and rows whose
     * SenderId equals uid, so the user's own messages are not counted. The long count is narrowed
     * to int.
     */
    public static int getUnReadMessageCount(long uid, String cid) {
        int count = 0;
        try {
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.Uid.eq(uid),
                                    LocalMessageObjDao.Properties.Cid.eq(cid),
                                    LocalMessageObjDao.Properties.Type.notEq(9),
                                    LocalMessageObjDao.Properties.SenderId.notEq(uid),
                                    LocalMessageObjDao.Properties.IsUnRead.eq(true));
            count = (int) qb.count();
            EventStats.trackEvent("MessageHandler", "getUnReadMessageCount() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Removes later duplicates by getId from the caller's own list in place, keeping the first
     * occurrence, and then inserts the rest in one transaction. Example: ids [5, 7, 5] become [5,
     * 7]. Null elements are not checked for duplicates and stay in the list.
     */
    public static void saveMessageList(List<LocalMessageObj> msgList) {
        try {
            long start = System.currentTimeMillis();
            if (msgList != null && msgList.size() > 0) {
                List<Long> idList = new ArrayList<>();
                Iterator<LocalMessageObj> iterator = msgList.iterator();
                while (iterator.hasNext()) {
                    LocalMessageObj msg = iterator.next();
                    if (msg != null) {
                        // contains on an ArrayList is a linear scan, so this pass grows
                        // quadratically with the batch size.
                        if (idList.contains(msg.getId())) {
                            iterator.remove();
                        } else {
                            idList.add(msg.getId());
                        }
                    }
                }
                AppApplication.getUserDaoSession().getLocalMessageObjDao().insertInTx(msgList);
            }
            EventStats.trackEvent("MessageHandler", "saveMessageList() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup must run before the delete below. It reads the two newest non-Type-9 rows of the
     * channel, and if the newest one's TempID matches pullserverid, the conversation summary is
     * moved to the next row or cleared. Afterwards every channel row with that TempID is deleted.
     */
    public static void deleteMessageObjById(long uid, String cid, long pullserverid, long localid) {
        try {
            long start = System.currentTimeMillis();
            //更新会话表
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .orderDesc(LocalMessageObjDao.Properties.Id, LocalMessageObjDao.Properties.AutoID)
                            .where(LocalMessageObjDao.Properties.Cid.eq(cid),
                                    LocalMessageObjDao.Properties.Uid.eq(uid),
                                    LocalMessageObjDao.Properties.Type.notEq(9));
            List<LocalMessageObj> msgList = qb.limit(2).list();
            if (msgList != null && msgList.size() > 0 && msgList.get(0).getTempID() == pullserverid) {
                // 要删除的是最后一条。更新会话表
                if (msgList.size() == 2) {
                    // The second-newest row becomes the conversation's latest entry, supplying its
                    // time, display text and type.
                    LocalMessageObj latestLocalMsg = msgList.get(1);
                    ConversationHandler.updateConversationLatestInfo(uid, cid,
                            latestLocalMsg.getTime(),
                            ChatHelper.getDisplayText(MessageConverter.toMessageObj(latestLocalMsg)),
                            latestLocalMsg.getType(), 0, false, null, localid);
                } else {
                    //这个会话只剩这一条消息，更新会话的最后一条消息内容
                    ConversationHandler.updateConversationLatestInfo(localid, cid, "", 1);
                }
            }
            qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.TempID.eq(pullserverid),
                                    LocalMessageObjDao.Properties.Cid.eq(cid),
                                    LocalMessageObjDao.Properties.Uid.eq(uid));
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
            EventStats.trackEvent("MessageHandler", "deleteMessageObjById() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearMessageChatByChannelId(long uid, String cid) {
        try {
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.Cid.eq(cid),
                                    LocalMessageObjDao.Properties.Uid.eq(uid));
            // The bulk delete leaves any entity objects the session already holds in its identity
            // scope in place.
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
            EventStats.trackEvent("MessageHandler", "clearMessageChatByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A date of 0 skips the lookup entirely. The row is matched by TempID equal to date and must
     * also have a Date equal to that value. If the TempID matches but the Date differs, the row is
     * left unchanged and the "null" event is logged.
     */
    public static void updateMessageSendFailure(long date) {
        long start = System.currentTimeMillis();
        if (date != 0) {
            try {
                QueryBuilder<LocalMessageObj> qb =
                        AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                                .where(LocalMessageObjDao.Properties.TempID.eq(date));
                LocalMessageObj localMessageObj = qb.limit(1).unique();
                if (localMessageObj != null && date == localMessageObj.getDate()) {
                    localMessageObj.setIsShowFailureIcon(true);
                    localMessageObj.setIsSendingSuccess(false);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                } else {
                    EventStats.trackEvent("MessageHandler", "updateMessageSendFailure()--> localMessageObj is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventStats.trackEvent("MessageHandler", "updateMessageSendFailure() cost time " +
                (System.currentTimeMillis() - start));

    }

    /**
     * Same failure marking as updateMessageSendFailure, but with no zero guard and no check
     * against the row's Date.
     */
    public static void updateMessageStateByMessageDate(long date) {
        try {
            long start = System.currentTimeMillis();
            QueryBuilder<LocalMessageObj> qb =
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                            .where(LocalMessageObjDao.Properties.TempID.eq(date));
            LocalMessageObj localMessageObj = qb.limit(1).unique();
            if (localMessageObj != null) {
                localMessageObj.setIsShowFailureIcon(true);
                localMessageObj.setIsSendingSuccess(false);
                AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
            } else {
                EventStats.trackEvent("MessageHandler", "updateMessageStateByMessageDate()--> localMessageObj is null");
            }
            EventStats.trackEvent("MessageHandler", "updateMessageStateByMessageDate() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateMessageStateToSendSuccess(MessageObj msg) {
        long start = System.currentTimeMillis();
        try {
            // Only a Boolean TRUE proceeds. A null or false flag leaves the row untouched. A null
            // msg or content throws here, and the exception is caught below.
            if (msg.content.body.isSendingSuccess != null
                    && msg.content.body.isSendingSuccess) {
                QueryBuilder<LocalMessageObj> qb =
                        AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                                .where(LocalMessageObjDao.Properties.TempID.eq(msg.content.tempID),
                                        LocalMessageObjDao.Properties.Cid.eq(msg.content.cid));
                LocalMessageObj localMessageObj = qb.limit(1).unique();
                if (localMessageObj != null) {
                    // The server-assigned id and date replace the local values. Later Id-ordered
                    // queries, such as paging and latest-message lookup, then place this row by
                    // msg.id.
                    localMessageObj.setId(msg.id);
                    localMessageObj.setDate(msg.date);
                    localMessageObj.setIsSendingSuccess(true);
                    localMessageObj.setIsShowFailureIcon(false);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                } else {
                    EventStats.trackEvent("MessageHandler", "updateMessageStateToSendSuccess()--> localMessageObj is null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventStats.trackEvent("MessageHandler", "updateMessageStateToSendSuccess() cost time " + (System.currentTimeMillis() - start));

    }

    public static void updateMessageUrl(MessageObj msg) {
        try {
            if (msg != null) {
                long start = System.currentTimeMillis();
                LocalMessageObj localMessageObj =
                        AppApplication.getUserDaoSession().getLocalMessageObjDao().queryBuilder()
                                .where(LocalMessageObjDao.Properties.TempID.eq(msg.content.tempID))
                                .limit(1).unique();
                if (localMessageObj != null) {
                    // All four media URLs are overwritten with whatever msg carries, including
                    // nulls, so a field missing from msg clears the stored one.
                    localMessageObj.setImageUrl(msg.content.body.imageUrl);
                    localMessageObj.setVoiceUrl(msg.content.body.voiceUrl);
                    localMessageObj.setVideoImageUrl(msg.content.body.videoImageUrl);
                    localMessageObj.setVideoUrl(msg.content.body.videoUrl);
                    AppApplication.getUserDaoSession().getLocalMessageObjDao().update(localMessageObj);
                } else {
                    EventStats.trackEvent("MessageHandler", "updateMessageUrl()--> localMessageObj is null");
                }
                EventStats.trackEvent("MessageHandler", "updateMessageUrl() cost time " + (System.currentTimeMillis() - start));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns those values from tempIdList that exist as Id in the table, using a distinct raw
     * query. Results come in database order. If the query fails part way, the ids collected so far
     * are still returned.
     */
    public static List<Long> getMessageIdList(List<Long> tempIdList) {
        Cursor cursor = null;
        long start = System.currentTimeMillis();
        List<Long> existedIdList = new ArrayList<>();
        try {
            // The numbers are concatenated straight into the selection string, so no bind
            // arguments are passed to query.
            String selection = LocalMessageObjDao.Properties.Id.columnName + " IN " + buildIdInClause(tempIdList);
            cursor = AppApplication.getUserDaoSession().getDatabase().query
                    (true, AppApplication.getUserDaoSession().getLocalMessageObjDao().getTablename(),
                            new String[]{LocalMessageObjDao.Properties.Id.columnName},
                            selection,
                            null, null, null, null, null);

            // moveToFirst returns false on an empty cursor, which leaves the result list empty.
            if (cursor.moveToFirst()) {
                do {
                    existedIdList.add(cursor.getLong(cursor.getColumnIndex
                            (LocalMessageObjDao.Properties.Id.columnName)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally so it is released on both the success and the
            // exception path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        EventStats.trackEvent("MessageHandler", "getMessageIdList() cost time -->" + (System.currentTimeMillis() - start));
        EventStats.trackEvent("MessageHandler", "getMessageIdList() size is  -->" + existedIdList.size());
        return existedIdList;
    }

    /**
     * Builds a parenthesized, comma-separated list for an SQL IN clause. Example: [3, 8, 12]
     * becomes "(3,8,12)", and an empty list becomes "()".
     */
    private static String buildIdInClause(List<Long> tempIdList) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("(");
        for (int index = 0, count = tempIdList.size(); index < count; index++) {
            sBuilder.append(tempIdList.get(index));
            if (index < count - 1) {
                sBuilder.append(",");
            }
        }
        sBuilder.append(")");
        return sBuilder.toString();
    }

}
