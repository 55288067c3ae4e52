package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyLocationListener;
import com.zenvolio.app.util.LocationHelper;
import com.zenvolio.app3013.R;

import java.util.Locale;

/**
 * Shows a place or picks one. With "type" 1 it shows the place in the extras "lat", "lng" and
 * "address". Otherwise it takes the device's position, lets the address be edited, and "确定"
 * returns "lat", "lng" and "location" (with "type" 3 the city alone, for nearby lists); with
 * "extra_take_bd09" the point is in the map's coordinates. The map itself is the Baidu SDK's,
 * which is a stand-in here: the address and coordinates are what the screen works with.
 */
public class MapShowActivity extends TopBarActivity {

    private int type;
    private double latitude;
    private double longitude;
    private String city;
    private TextView coordinateView;
    private EditText addressEdit;
    private LocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show);
        coordinateView = (TextView) findViewById(R.id.coordinate_tv);
        addressEdit = (EditText) findViewById(R.id.address_et);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle(getString(R.string.map_show_title));
            addressEdit.setEnabled(false);
            addressEdit.setText(getIntent().getStringExtra("address"));
            showPoint(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        } else {
            setTitle(getString(R.string.map_pick_title));
            setRightText(getString(R.string.filter_ok));
            coordinateView.setText(R.string.map_locating);
            locationHelper = new LocationHelper();
            locationHelper.startLocation(new PickLocationListener());
        }
    }

    private void showPoint(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        coordinateView.setText(String.format(Locale.US, "%.6f, %.6f", lat, lng));
    }

    /** Takes the first fix: its point and its city and district as the address. */
    private class PickLocationListener extends EmptyLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            locationHelper.stopLocation();
            if (location == null || location.getLatitude() == 0 && location.getLongitude() == 0) {
                coordinateView.setText(R.string.map_no_fix);
                return;
            }
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (getIntent().getBooleanExtra("extra_take_bd09", false)) {
                point = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(point).convert();
            }
            showPoint(point.latitude, point.longitude);
            city = location.getCity();
            if (TextUtils.isEmpty(addressEdit.getText())) {
                addressEdit.setText((city == null ? "" : city) + (location.getDistrict() == null ? "" : location.getDistrict()));
            }
        }
    }

    @Override
    public void onRightTextClick() {
        if (latitude == 0 && longitude == 0) {
            BaseUtils.showToastShort(this, getString(R.string.map_no_fix));
            return;
        }
        Intent data = new Intent();
        data.putExtra("lat", latitude);
        data.putExtra("lng", longitude);
        data.putExtra("location", type == 3 && !TextUtils.isEmpty(city) ? city : addressEdit.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        super.onDestroy();
    }
}
