/*
 * Location listener with empty callbacks, so every received location and POI is discarded.
 */
package com.zenvolio.app.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class EmptyLocationListener implements BDLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) {

    }
}
