/*
 * Process-wide holder of an ordered list of ConversationListener objects that callers register,
 * unregister and read in order to notify them.
 */
package com.zenvolio.app.chat.callback;

import java.util.ArrayList;
import java.util.List;

public class ConversationListenerRegistry {

	private static ConversationListenerRegistry instance;
	
	private List<ConversationListener> listeners;
	
	private ConversationListenerRegistry() {
		listeners = new ArrayList<ConversationListener>();
	}
	
	/**
	 * The instance is created lazily on the first call and then reused.
	 */
	public static ConversationListenerRegistry getInstance() {
		if (instance == null) {
			instance = new ConversationListenerRegistry();
		}
		return instance;
	}
	
	public void addListener(ConversationListener listener) {
		// Duplicates by equals are ignored, so each listener is held at most once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	public List<ConversationListener> getListeners() {
		// Returns the backing list itself, so changes made through it change the registry.
		return listeners;
	}
	
	public void removeListener(ConversationListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}
}
