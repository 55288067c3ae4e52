/*
 * Posted with a delay by ReplyClickListener to open the soft keyboard on the feed detail screen
 * once the reply input has focus.
 */
package com.zenvolio.app.module.base.feed.activity;

import com.zenvolio.app.util.BaseUtils;

class ShowKeyboardRunnable implements Runnable{
    final ReplyClickListener parent;

    ShowKeyboardRunnable(ReplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        BaseUtils.showSoftInput(parent.outer.activity);
    }
}
