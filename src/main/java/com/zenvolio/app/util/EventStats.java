package com.zenvolio.app.util;

/**
 * Tracking hooks that stay callable; both ignore their arguments.
 */
public class EventStats {

    public static void trackEvent(String label, String action) {
        // Intentionally does nothing.
    }

    public static void trackEventValue(String label, String action) {
        // Intentionally does nothing.
    }
}
