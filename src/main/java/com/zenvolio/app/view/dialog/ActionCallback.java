/*
 * Callback the collect listeners run after a successful add or cancel.
 */
package com.zenvolio.app.view.dialog;

public interface ActionCallback {
    void onFinished();
}
