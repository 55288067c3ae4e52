/*
 * A Runnable that, when run, calls onCustomInit with a null Bundle on the given fragment, letting
 * a caller post that start-up to a handler.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.Bundle;

import com.zenvolio.app.fragment.BaseFragment;

class FragmentStartRunnable implements Runnable {
    final FeedTabsFragment adapter;
    final BaseFragment fragment;

    FragmentStartRunnable(FeedTabsFragment adapter, BaseFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.onCustomInit((Bundle)null);
    }
}
