package com.zenvolio.app.module.base.chat.service;

import java.util.TimerTask;

/**
 * Calls ChatService.connect each time the timer fires, on the Timer's thread.
 */
class ChatServiceTimerTask extends TimerTask {
    final ChatService service;

    ChatServiceTimerTask(ChatService chatService) {
        service = chatService;
    }

    @Override
    public void run() {
        ChatService.connect();
    }
}
