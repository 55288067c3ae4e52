/*
 * Callback pair notified when something is shown and when it is hidden.
 */
package com.zenvolio.app.view.common;

public interface VisibilityListener {

    void onShow();

    void onHide();
}
