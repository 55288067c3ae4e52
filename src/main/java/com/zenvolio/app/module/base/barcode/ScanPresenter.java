/*
 * Works out what a scanned text means and runs the matching request. handleScanResult reads an
 * info parameter from the text. Without it, or on a parse failure or a foreign scheme, the raw
 * text opens as a web page. App-scheme payloads are routed by type: 1 looks up an interest, 2
 * looks up a role scan, and 3 checks in, using a cached role or first loading the user's roles.
 * Each request shows progress through the view, and the listener classes hide it and report the
 * outcome to the same view.
 */
package com.zenvolio.app.module.base.barcode;

import android.text.TextUtils;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.util.UrlParser;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.account.InterestGetIdResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.account.UsersRoleScanIdResponse;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanPresenter {
    ScanView view;
    private BaseActivity activity;

    public ScanPresenter(BaseActivity activity, ScanView iView) {
        view = iView;
        this.activity = activity;
    }

    /**
     * Type 1 path; InterestResponseListener then opens the interest page or the error dialog.
     */
    private void fetchInterest(long interestId) {
        view.showScanProgress();
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.INTEREST_GET_ID_URL);
        param.setResponseClazz(InterestGetIdResponse.class);
        param.putParam("interestId", interestId);
        ApiRequest request = new ApiRequest(param,
                new InterestResponseListener(this, activity),
                new InterestErrorListener(this, activity));

        activity.sendRequest(request, false);
    }

    /**
     * Used when no role for the interest is cached; RoleListCallback picks a role from the loaded
     * list and calls checkInWithRole.
     */
    private void checkUserRole(long interestId, long checkInId) {
        view.showScanProgress();
        InterestJoiner.join(activity, interestId, false, new RoleListCallback(this, interestId, checkInId));
    }

    /**
     * Package-private so RoleListCallback can call it. It sends the interest id as iid, the role
     * id as rid and checkInId to the check-in URL, and CheckInResponseListener reports success or
     * error.
     */
    final void checkInWithRole(long interestId, long roleId, long checkInId) {
        view.showScanProgress();
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.CHECK_IN_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("iid", interestId);
        param.putParam("rid", roleId);
        param.putParam("checkInId", checkInId);
        ApiRequest request = new ApiRequest(param,
                new CheckInResponseListener(this, activity),
                new CheckInErrorListener(this, activity));

        activity.sendRequest(request, false);
    }

    /**
     * The data object must hold numeric iid and checkInId. The broad catch sends any failure here
     * to the error dialog rather than the web page. Example: with iid 5, checkInId 9 and a cached
     * role of id 2, it checks in at once with 5, 2 and 9.
     */
    private void handleType3Data(String content, String data) {
        try {
            JSONObject object = new JSONObject(data);
            long iid = object.getLong("iid");
            long checkInId= object.getLong("checkInId");
            UserRole role = AppApplication.getRoleByInterest(iid);
            if (role == null) {
                checkUserRole(iid, checkInId);
            } else {
                checkInWithRole(iid, role.getId(), checkInId);
            }
        } catch (Exception e) {
            view.showLoadError();
        }
    }

    private void fetchRoleScan(long rid) {
        view.showScanProgress();
        ApiParam param = new ApiParam();
        param.setResponseClazz(UsersRoleScanIdResponse.class);
        param.setUrl(ApiUrls.USERS_ROLE_SCAN_ID_URL);
        param.putParam("rid", rid);
        ApiRequest request = new ApiRequest(param,
                new RoleScanResponseListener(this, activity),
                new RoleScanErrorListener(this, activity));
        activity.sendRequest(request, false);
    }


    /**
     * Needs a numeric iid in data. A missing or malformed value shows the error dialog, because
     * this catch keeps it from reaching the web-page fallback in handleScanResult.
     */
    private void handleType1Data(String content, String data) {
        try {
            JSONObject object = new JSONObject(data);
            long interestId = object.getLong("iid");
            fetchInterest(interestId);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showLoadError();
        }
    }

    /**
     * Both rid and iid must be present, or the error dialog shows; the request carries rid.
     */
    private void handleType2Data(String content, String data) {
        try {
            JSONObject object = new JSONObject(data);
            long rid = object.getLong("rid");
            long iid = object.getLong("iid");
            fetchRoleScan(rid);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showLoadError();
        }
    }

    /**
     * Any exception here falls back to opening the scanned text as a web page. This covers a
     * missing schemeName or type key and an unknown type.
     */
    public void handleScanResult(String content) {
        try {

            /**
             * 若连接中不包含协议头，直接跳转到H5
             */
            UrlParser parser = new UrlParser(content);
            // The payload is a JSON string in the info parameter; text without it, such as an
            // ordinary link, goes straight to the web page.
            String data = parser.getParam("info");
            if (TextUtils.isEmpty(data)) {
                view.openH5Page(content);
            } else {

                JSONObject object = new JSONObject(data);
                String s = object.getString("schemeName");
                String schemaPrefix = activity.getResources().getString(R.string.company_interest_id);
                // The expected scheme is the package name, a hyphen and the company_interest_id
                // string, so package p and string s give p-s.
                schemaPrefix = activity.getPackageName() + "-" + schemaPrefix;
                // Read before the scheme test, so a payload that lacks type falls back to the web
                // page even when schemeName is empty.
                int type = object.getInt("type");
                if (TextUtils.isEmpty(s)) {
                    view.openH5Page(content);
                } else if (!schemaPrefix.equals(s) && !(Integer.getInteger(schemaPrefix) == 1000)) {
                    //协议不对
                    if (!schemaPrefix.equals(s)) {
                        view.openH5Page(content);
                    }
                } else {
                    // Each type handler parses the nested data string itself and catches its own
                    // errors.
                    if (type == 1) {
                        handleType1Data(content, object.getString("data"));
                    } else if (type == 2) {
                        handleType2Data(content, object.getString("data"));
                    } else if (type == 3) {
                        handleType3Data(content, object.getString("data"));
                    } else {
                        // Thrown only to reach the catch below, which opens the text as a web
                        // page.
                        throw new Exception("协议不对");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.openH5Page(content);
        }
    }

}
