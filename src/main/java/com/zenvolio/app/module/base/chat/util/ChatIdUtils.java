/*
 * Works out the other party's id in a chat from a conversation id whose third "_"-separated part
 * holds two ids joined by "-".
 */
package com.zenvolio.app.module.base.chat.util;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

public class ChatIdUtils {
    /**
     * Example: cid "a_b_7-9" with myRoleId 7 returns 9; with any other myRoleId it returns 7.
     * Fewer than three "_" parts throws ArrayIndexOutOfBoundsException, and non-numeric ids throw
     * NumberFormatException.
     */
    public static long parseOtherId(long myRoleId, String cid) {
        String[] ids = cid.split("_")[2].split("-");
        return Long.parseLong(ids[0]) == myRoleId ? Long.parseLong(ids[1]) : Long.parseLong(ids[0]);
    }

    public static long getChatTargetId(MessageObj msgObject) {
        long result;
        // Scope 5 compares the cid against the sender's role id; every other scope maps the
        // sender's interest id to a role id through AppApplication.
        if (msgObject.scope == 5) {
            result = getRoleChatTargetId(msgObject);
        } else {
            result = AppApplication.getRoleIdByInterest(msgObject.content.sender.interestID);
        }
        return result;
    }

    private static long getRoleChatTargetId(MessageObj msgObject) {
        String[] ids = msgObject.content.cid.split("_")[2].split("-");
        long roleId = msgObject.content.sender.roleID;
        return Long.parseLong(ids[0]) == roleId ? Long.parseLong(ids[1]) : Long.parseLong(ids[0]);
    }
}
