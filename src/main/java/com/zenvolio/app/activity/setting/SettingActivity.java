/*
 * Main settings menu: it links to the account info, general settings, about and feedback screens,
 * checks for a newer app version and confirms logout. onCreate starts a silent version check, and
 * the result is handled by VersionCheckListener and VersionCheckErrorListener, which both receive
 * this activity. The check-update item reads hasNewVersion and latestVersion to show either an
 * upgrade dialog or a toast.
 */
package com.zenvolio.app.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.account.activity.AccountInfoActivity;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.update.AppVersion;
import com.zenvolio.app.network.restful.api.request.update.AppVersionCheckResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

public class SettingActivity extends TopBarActivity {

	AppVersion latestVersion;
	/**
	 * Null means no check result has been recorded yet; while it is null, the check-update item
	 * starts a new check instead of reading it.
	 */
	Boolean hasNewVersion;

	/**
	 * showToast is passed on to VersionCheckListener: onCreate sends false, and a recheck the user
	 * triggers sends true.
	 */
	private void checkAppVersion(boolean showToast) {
		ApiParam apiParam = new ApiParam();
		apiParam.setResponseClazz(AppVersionCheckResponse.class);
		apiParam.setUrl(ApiUrls.APP_VERSION_CHECK_URL);
		apiParam.putParam("appName", BaseUtils.getAppName(this));
		ApiRequest apiRequest = new ApiRequest(apiParam, new VersionCheckListener(this, this, showToast), new VersionCheckErrorListener(this, this));
		sendRequest(apiRequest, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitle("设置");
		findViewById(R.id.exit).setOnClickListener(this);
		findViewById(R.id.about).setOnClickListener(this);
		findViewById(R.id.settings).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);
		findViewById(R.id.check_new_tv).setOnClickListener(this);
		// The account row can be hidden by a boolean resource, but it still gets its click
		// listener.
		if (getResources().getBoolean(R.bool.hide_account_info))
			findViewById(R.id.tvAccountInfo).setVisibility(View.GONE);
		findViewById(R.id.tvAccountInfo).setOnClickListener(this);
		checkAppVersion(false);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tvAccountInfo:
			intent=new Intent(this, AccountInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.settings:
			intent= new Intent(this, CommonSettingActivity.class);
			startActivity(intent);
			break;
		case R.id.check_new_tv:
			if(hasNewVersion==null){
				checkAppVersion(true);
				break;
			}
			// latestVersion is read only on this branch, so it has to be set whenever
			// hasNewVersion is true.
			if (hasNewVersion) {
				TextButtonsDialog dialog = new TextButtonsDialog();
				dialog.show(this);
				dialog.setTitle(latestVersion.getDescription());
				dialog.setHead("版本升级");
				dialog.addButton("稍后再说", new DialogCancelListener(this, dialog));
				dialog.addButton("立即升级", new DownloadClickListener(this, dialog));
			}else{
				BaseUtils.showToastShort(this, "当前版本为最新版本");
			}
			break;
		case R.id.about:
			intent= new Intent(this, AppAboutActivity.class);
			startActivity(intent);
			break;
		case R.id.feedback:
			intent=new Intent(this, SuggestSubmitActivity.class);
			startActivity(intent);
			break;
		case R.id.exit:
			// Logout goes through a confirmation dialog: LogoutClickListener receives the dialog,
			// and the exit button uses the red color resource.
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setTitle("退出登录后不会删除任何历史数据");
			dialog.addButton("取消", new DialogDismissListener(this,dialog));
			dialog.addColoredButton("退出", new LogoutClickListener(this, dialog), getResources().getColor(R.color.red));
			break;
		default:
			// Only unmatched ids reach TopBarActivity's handler, whereas the other screens in this
			// package call it before their own switch.
			super.onClick(v);
			break;
		}
	}
}
