/*
 * Returns true for types getDisplayText has no case for: below 1, above 14, or 13.
 */
package com.zenvolio.app.module.base.chat.util;

public class MsgTypeValidator {
    public static boolean isUnsupportedType(int msgType) {
        return msgType < 1 || msgType > 14 || msgType == 13;
    }
}
