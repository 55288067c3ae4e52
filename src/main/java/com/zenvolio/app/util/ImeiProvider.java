package com.zenvolio.app.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The device id sent as "registImei" when an account is created: the phone's IMEI/MEID, or the
 * Android id when the phone id cannot be read (no telephony or no READ_PHONE_STATE permission).
 */
public class ImeiProvider {

    private final Context context;

    public ImeiProvider(Context context) {
        this.context = context;
    }

    public String getImei() {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            id = null;
        }
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
