package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.dao.MessageConversationDao;
import com.zenvolio.app.util.EventStats;

import java.util.List;

/**
 * Static helpers over the conversation table of the current user session. A conversation is one
 * row per own role and channel. Failures are printed and reach callers only as null, an empty
 * result or an unchanged row. Every write tells the one observer set with setListener.
 */
public class ConversationHandler {

    private static ConversationChangeObserver listener;

    /**
     * Replaces the observer; null removes it.
     */
    public static void setListener(ConversationChangeObserver observer) {
        listener = observer;
    }

    private static void notifyChanged() {
        if (listener != null) {
            listener.onConversationChanged();
        }
    }

    /**
     * Returns null when the role has no conversation on the channel or the lookup throws.
     */
    public static MessageConversation getConversationByChannelId(long roleId, String channelId) {
        MessageConversation conversation = null;
        try {
            long start = System.currentTimeMillis();
            conversation = AppApplication.getUserDaoSession().getMessageConversationDao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId),
                            MessageConversationDao.Properties.ChannelId.eq(channelId))
                    .limit(1).unique();
            EventStats.trackEvent("ConversationHandler", "getConversationByChannelId() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conversation;
    }

    /**
     * Pinned conversations first, later pins before earlier ones, then the latest message first.
     */
    public static List<MessageConversation> getConversationListOrderByTopOrder(long roleId) {
        List<MessageConversation> list = null;
        try {
            list = AppApplication.getUserDaoSession().getMessageConversationDao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId))
                    .orderDesc(MessageConversationDao.Properties.TopOrder, MessageConversationDao.Properties.LatestMsgTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The role's conversations, latest message first; null when the query throws.
     */
    public static List<MessageConversation> getConversationListOrderByLatestTime(long roleId) {
        List<MessageConversation> list = null;
        try {
            list = AppApplication.getUserDaoSession().getMessageConversationDao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId))
                    .orderDesc(MessageConversationDao.Properties.LatestMsgTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A conversation without a key takes over the row its role already has on the channel, so a
     * channel never holds two rows for one role.
     */
    public static void saveConversation(MessageConversation conversation) {
        try {
            long start = System.currentTimeMillis();
            if (conversation.getId() == null) {
                MessageConversation stored = getConversationByChannelId(conversation.getRoleId(), conversation.getChannelId());
                if (stored != null) {
                    conversation.setId(stored.getId());
                }
            }
            AppApplication.getUserDaoSession().getMessageConversationDao().insertOrReplace(conversation);
            EventStats.trackEvent("ConversationHandler", "saveConversation() cost time " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyChanged();
    }

    /**
     * Writes a conversation read from the table back; a null one writes nothing.
     */
    private static void updateConversation(MessageConversation conversation) {
        if (conversation == null) {
            return;
        }
        try {
            AppApplication.getUserDaoSession().getMessageConversationDao().update(conversation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyChanged();
    }

    /**
     * 清空所有会话
     */
    public static void deleteConversation() {
        try {
            AppApplication.getUserDaoSession().getMessageConversationDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyChanged();
    }

    public static void deleteConversationByChannelId(long roleId, String channelId) {
        try {
            AppApplication.getUserDaoSession().getMessageConversationDao().queryBuilder()
                    .where(MessageConversationDao.Properties.RoleId.eq(roleId),
                            MessageConversationDao.Properties.ChannelId.eq(channelId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyChanged();
    }

    /**
     * A channel with no stored conversation notifies.
     */
    public static boolean isNotifyEnabled(long roleId, String channelId) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        return conversation == null || conversation.getIsNotify();
    }

    /**
     * Clears the receiving role of every conversation, as on a switch of role.
     */
    public static void resetConversationReceiveId() {
        try {
            MessageConversationDao dao = AppApplication.getUserDaoSession().getMessageConversationDao();
            List<MessageConversation> conversations = dao.loadAll();
            for (MessageConversation conversation : conversations) {
                conversation.setReceiveRoleId(0);
            }
            dao.updateInTx(conversations);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyChanged();
    }

    /**
     * Pins the conversation now (the current time is its order) or unpins it (order 0).
     */
    public static void setTopConversationFlag(long roleId, String channelId, boolean top) {
        setTopConversation(roleId, channelId, top ? System.currentTimeMillis() : 0);
    }

    public static void setTopConversation(long roleId, String channelId, long topOrder) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setTopOrder(topOrder);
            updateConversation(conversation);
        }
    }

    public static void updateConversationDraft(long roleId, String channelId, String draft) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setDraft(draft);
            updateConversation(conversation);
        }
    }

    public static void updateConversationExistStatus(long roleId, String channelId, int status) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setExistInChannelStatus(status);
            updateConversation(conversation);
        }
    }

    public static void updateConversationIsSaved(long roleId, String channelId, boolean saved) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setIsGroupSavedToContactList(saved);
            updateConversation(conversation);
        }
    }

    /**
     * Sets everything the list shows of the latest message.
     */
    public static void updateConversationLatestInfo(long roleId, String channelId, long time, String desc, int type,
                                                     int unreadNumber, boolean isMentioned, String atMsgIdList,
                                                     long receiveRoleId) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setLatestMsgTime(time);
            conversation.setLatestMsgDesc(desc);
            conversation.setLatestMsgType(type);
            conversation.setUnreadNumber(unreadNumber);
            conversation.setIsMentioned(isMentioned);
            conversation.setAtMsgIdList(atMsgIdList);
            conversation.setReceiveRoleId(receiveRoleId);
            updateConversation(conversation);
        }
    }

    /**
     * Replaces only the text and type of the latest message, as when the history is cleared.
     */
    public static void updateConversationLatestInfo(long roleId, String channelId, String desc, int type) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setLatestMsgDesc(desc);
            conversation.setLatestMsgType(type);
            updateConversation(conversation);
        }
    }

    public static void updateConversationLogo(long roleId, String channelId, String avatar) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setAvatar(avatar);
            updateConversation(conversation);
        }
    }

    public static void updateConversationName(long roleId, String channelId, String name) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setName(name);
            updateConversation(conversation);
        }
    }

    public static void updateConversationNameAndAvatar(long roleId, String channelId, String name, String avatar,
                                                        String label) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setName(name);
            conversation.setAvatar(avatar);
            conversation.setLabel(label);
            updateConversation(conversation);
        }
    }

    public static void updateConversationNotify(long roleId, String channelId, boolean isNotify) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setIsNotify(isNotify);
            updateConversation(conversation);
        }
    }

    public static void updateConversationUnreadNumber(long roleId, String channelId, int unreadNumber) {
        MessageConversation conversation = getConversationByChannelId(roleId, channelId);
        if (conversation != null) {
            conversation.setUnreadNumber(unreadNumber);
            updateConversation(conversation);
        }
    }
}
