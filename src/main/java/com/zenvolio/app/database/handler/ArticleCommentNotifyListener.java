/*
 * Callback that receives the notification passed to ArticleCommentNotifyHandler.notifyListeners.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.database.bean.ArticleCommentNotify;

public interface ArticleCommentNotifyListener {

    void onCommentNotifyChanged(ArticleCommentNotify commentNotify);
}
