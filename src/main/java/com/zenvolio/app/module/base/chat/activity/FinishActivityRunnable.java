/*
 * Ends ChatActivity when run, so that closing the screen can be posted to a handler and happen
 * later.
 */
package com.zenvolio.app.module.base.chat.activity;

class FinishActivityRunnable implements Runnable {
    final ChatActivity activity;

    FinishActivityRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
