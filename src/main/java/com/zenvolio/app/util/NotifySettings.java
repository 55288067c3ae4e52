/*
 * Reads notification switches from preferences, each defaulting to true when unset, and checks
 * whether the current clock time lies inside the 08:00 to 23:00 window.
 */
package com.zenvolio.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotifySettings {

    /**
     * Parsing only HH:mm puts every parsed time on the same base day, so the comparisons below
     * depend on clock time alone.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static boolean isNotifyEnabled() {
        return PreferenceUtil.getBoolean("msg_nofity", true);
    }

    public static boolean isVoiceNotifyEnabled() {
        return PreferenceUtil.getBoolean("msg_notify_voice", true);
    }

    public static boolean isShockNotifyEnabled() {
        return PreferenceUtil.getBoolean("msg_nofity_shock", true);
    }

    // With night mode on, returns false outside 08:00-23:00
    public static boolean isNightQuietHours() {
        // With night mode turned off, or when parsing fails, the method falls through and returns
        // true.
        if (PreferenceUtil.getBoolean("night_mode", true)) {
            Date currentDate = new Date();
            String curTime = timeFormat.format(currentDate);
            try {
                Date morning = timeFormat.parse("08:00");
                Date night = timeFormat.parse("23:00");

                // The current time is formatted and then parsed again so it lands on the same base
                // day as the two bounds.
                Date now = timeFormat.parse(curTime);
                // Both bounds count as inside: 23:00 returns true, 23:01 returns false, and 07:59
                // returns false.
                if (now.after(night) || now.before(morning)) {
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

}
