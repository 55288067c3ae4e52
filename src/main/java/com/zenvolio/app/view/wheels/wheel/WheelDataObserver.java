/*
 * Forwards adapter data-set events to the wheel: a content change calls invalidateWheel(false) and
 * an invalidation calls invalidateWheel(true).
 */
package com.zenvolio.app.view.wheels.wheel;

import android.database.DataSetObserver;

/**
 * Wheel view adapter data observer
 */
class WheelDataObserver extends DataSetObserver {

    final WheelView wheelView;

    WheelDataObserver(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    @Override
    public void onChanged() {
        wheelView.invalidateWheel(false);
    }

    @Override
    public void onInvalidated() {
        wheelView.invalidateWheel(true);
    }
}
