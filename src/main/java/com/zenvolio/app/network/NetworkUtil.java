/*
 * Reports the device's current connection from the active NetworkInfo of ConnectivityManager. The
 * boolean checks each fetch that info again and return false when there is no active network or it
 * is not connected. getNetworkType combines them into one code, and isFastNetwork sorts a type and
 * subtype pair into fast or slow.
 */
package com.zenvolio.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zenvolio.app.app.AppApplication;

public class NetworkUtil {

    // 0: offline, 1: wifi, 2: slow mobile, 3: fast mobile, 4: 4G, 5: other connection
    public static int getNetworkType(){
        // Order matters: is4G is tested before isFastConnected because LTE also counts as fast, so
        // an LTE link yields 4 rather than 3. For example, connected mobile on HSPA is not LTE but
        // is fast, giving 3; on EDGE it gives 2; a connected network that is neither wifi nor
        // mobile gives 5.
        if (isConnected()){
            if (isWifi()){
                return 1;
            }else if (isMobile()){
                if (is4G()){
                    return 4;
                }else if (isFastConnected()) {
                    return 3;
                } else {
                    return 2;
                }
            }else {
                return 5;
            }
        }else {
            return 0;
        }
    }

    public static boolean isFastNetwork(int type, int subType) {
        boolean mIsFastNetwork = false;
        // Wifi is always fast, for mobile the subtype decides, and any other type is slow.
        if (type == ConnectivityManager.TYPE_WIFI) {
            mIsFastNetwork = true;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // Among mobile subtypes, the EVDO, HSDPA, HSPA, HSUPA, HSPAP, UMTS, EHRPD and LTE
            // cases are fast, while 1xRTT, CDMA, EDGE, GPRS, IDEN, UNKNOWN and any subtype not
            // listed are slow.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    mIsFastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    mIsFastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    mIsFastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    mIsFastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    mIsFastNetwork = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    mIsFastNetwork = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    mIsFastNetwork = false;
                    break;
            }
        } else {
            mIsFastNetwork = false;
        }
        return mIsFastNetwork;
    }

    public static NetworkInfo getActiveNetworkInfo() {
        // Uses the application context, so no Activity is needed. getActiveNetworkInfo returns
        // null when there is no default network, which each caller below checks.
        ConnectivityManager cm = (ConnectivityManager) AppApplication
                .getAppContext()
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return (info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static boolean is4G() {
        NetworkInfo info = getActiveNetworkInfo();
        return (info != null
                && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_MOBILE && info
                .getSubtype() == TelephonyManager.NETWORK_TYPE_LTE);
    }

    public static boolean isMobile() {
        NetworkInfo info = getActiveNetworkInfo();
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);

    }

    public static boolean isFastConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // isFastNetwork is consulted only after the connected check, so a disconnected wifi
        // network returns false here even though wifi counts as fast.
        return (info != null && info.isConnected() && isFastNetwork(info.getType(), info.getSubtype()));

    }
}
