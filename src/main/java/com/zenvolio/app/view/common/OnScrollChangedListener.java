/*
 * Callback interface whose single method reports a scroll change as four ints.
 */
package com.zenvolio.app.view.common;

public interface OnScrollChangedListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);

}
