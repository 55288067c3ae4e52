package com.zenvolio.app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The RecordListener of each chat message being uploaded, by the message's tempID, so that the
 * upload callbacks and the send result reach the row that shows it.
 */
public class CallbackRegistry {

    private static final CallbackRegistry instance = new CallbackRegistry();

    private final Map<Long, RecordListener> listeners = new HashMap<Long, RecordListener>();

    public static CallbackRegistry getInstance() {
        return instance;
    }

    public synchronized RecordListener getListener(long tempId) {
        return listeners.get(tempId);
    }

    /** Replaces the listener of tempId. */
    public synchronized void setListener(long tempId, RecordListener listener) {
        listeners.put(tempId, listener);
    }

    public synchronized void removeListener(long tempId) {
        listeners.remove(tempId);
    }
}
