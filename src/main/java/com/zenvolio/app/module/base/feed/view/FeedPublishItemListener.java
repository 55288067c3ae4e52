/*
 * Callbacks for the three publish choices, fired after a completed tap.
 */
package com.zenvolio.app.module.base.feed.view;

public interface FeedPublishItemListener {
    void onTextClick();
    void onImageClick();
    void onVideoClick();
}
