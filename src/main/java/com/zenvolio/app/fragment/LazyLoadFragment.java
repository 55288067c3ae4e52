package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {
    private boolean firstPassDone;
    /**
     * Lets only the first visible hint count, so later visibility changes trigger no further
     * loads.
     */
    private boolean needsVisibleLoad = true;

    // The lazy load runs on the second call: once the activity is created and once the fragment first becomes visible.
    private synchronized void loadWhenReady() {
        if (firstPassDone) {
            onLazyLoad();
        } else {
            firstPassDone = true;
        }
    }

    protected abstract void onLazyLoad();

    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        super.onActivityCreated(bundle);
        loadWhenReady();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && needsVisibleLoad) {
            needsVisibleLoad = false;
            loadWhenReady();
        }
    }
}
