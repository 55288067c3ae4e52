/*
 * Callback that receives a view's new left, top, right and bottom edges.
 */
package com.zenvolio.app.view.common;

public interface OnBoundsChangedListener {
    void onBoundsChanged(int left, int top, int right, int bottom);
}
