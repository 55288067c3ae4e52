/*
 * Four click callbacks; PressReleaseListener calls each one for one of four pressed layouts.
 */
package com.zenvolio.app.module.base.feed.view;

public interface FeedActionCallbacks {
    void onFirstItemClick();

    void onSecondItemClick();

    void onThirdItemClick();

    void onFourthItemClick();
}
