package com.zenvolio.app.database.handler;

/**
 * Told by ConversationHandler after each write to the conversation table, on the writer's thread.
 */
public interface ConversationChangeObserver {

    void onConversationChanged();
}
