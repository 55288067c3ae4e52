/*
 * A Volley success listener that hides an activity's progress indicator. For AbstractResponse
 * results that report failure, it either sends the user to login or toasts the most specific error
 * text available. Successful results get no other handling here.
 */
package com.zenvolio.app.network.restful.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyLog;
import com.android.volley.Response;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

public class MyResponseListener<T> implements Response.Listener<T> {
	
	private BaseActivity activity;
	private boolean dismissProgress = true;
	
	public MyResponseListener(Context context) {
		this(context, true);
	}
	
	public MyResponseListener(Context context, boolean dismissProgress) {
		if(context!=null && context instanceof BaseActivity) {
			this.activity = (BaseActivity) context;
		}
		this.dismissProgress = dismissProgress;
	}

	@Override
	public void onResponse(T response) {
		// The isFinishing check keeps an activity that is closing from being touched.
		if(activity!=null && !activity.isFinishing() && dismissProgress)
			activity.hideProgress();
		if(response instanceof AbstractResponse) {
			AbstractResponse abstractResponse = (AbstractResponse) response;
			if(!abstractResponse.isSuccess()) {
				// On failure, progress is hidden even when dismissProgress is false.
				if(activity!=null && !activity.isFinishing())activity.hideProgress();
				// The branch order matters because the first match wins: error code 2, then
				// subCode need_login, then codes 4 and 5, then message fallbacks. The last
				// argument to startLoginOrGuide is false here and true for need_login.
				if ("2".equals(abstractResponse.getErrorCode())) {
					//用户token过期
                    VolleyLog.e("logout","code 为 2");
                    if(activity!=null) {//如果token过期，马上登出需要刷新token的页面
						AppApplication.startLoginOrGuide(activity,AppApplication.getCurrentUserRole(activity.getInterestId()),false);
					}
				}else if(TextUtils.equals("need_login",abstractResponse.getSubCode())){
					if(activity!=null){
						AppApplication.startLoginOrGuide(activity,AppApplication.getCurrentUserRole(activity.getInterestId()),true);
					}
				} else if("4".equals(abstractResponse.getErrorCode()) || "5".equals(abstractResponse.getErrorCode())){
					// Nothing is shown when subCode is 5 with the account_not_exist text, or when
					// subCode is login_name_not_unique.
					if (("5".equals(abstractResponse.getSubCode()) && AppApplication.getAppContext().getString(R.string.account_not_exist).equals(abstractResponse.getSubMsg())) || "login_name_not_unique".equals(abstractResponse.getSubCode()))
						return;
					BaseUtils.showToastShort(AppApplication.getAppContext(), abstractResponse.getSubMsg());
				}else if(!TextUtils.isEmpty(abstractResponse.getSubMsg())) {
					BaseUtils.showToastShort(AppApplication.getAppContext(), abstractResponse.getSubMsg());
				}else if(!TextUtils.isEmpty(abstractResponse.getMsg())) {
					BaseUtils.showToastShort(AppApplication.getAppContext(), abstractResponse.getMsg());
				}else {
					BaseUtils.showToastShort(AppApplication.getAppContext(), AppApplication.getAppContext().getString(R.string.network_error));
				}
			}
		}
	}

}
