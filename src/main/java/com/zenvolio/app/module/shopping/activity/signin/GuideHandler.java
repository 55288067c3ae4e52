/*
 * Auto-scrolls the guide content downward: each message with what equal to 1 scrolls 6 pixels and,
 * while the scroll offset is non-zero, queues itself again after 8 ms.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.os.Handler;
import android.os.Message;

/**
 * 自动向下滚动引导内容.
 *
 */
class GuideHandler extends Handler {

    final GuideViewActivity activity;

    GuideHandler(GuideViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Scrolls only when the content is taller than the viewport; for example, 1200
                // against 800 leaves 400 px of travel.
                if (activity.guideContent.getMeasuredHeight() - activity.scrollView.getHeight() > 0) {
                    activity.scrollView.scrollBy(0, 6);
                    if (activity.scrollView.getScrollY() != 0) {
                        sendEmptyMessageDelayed(1, 8);
                    }
                }
                break;
        }
    }
}
