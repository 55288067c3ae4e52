/*
 * Sends a report about one piece of content: its id comes from the "id" extra and its content type
 * from the "type" extra, which defaults to 0. Each of five text views maps to a report type, and a
 * tap sends one request to the inform endpoint with ReportResponseListener and ReportErrorListener
 * handling the outcome.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app3013.R;

public class InformActivity extends TopBarActivity {
	private int contentType;
	private String content;

	/**
	 * Each call builds a fresh request with contentType, the chosen type, the content id and the
	 * current role's interest id, so repeated taps send repeated reports.
	 */
	private void onIndexChanged(int type) {
		ApiParam apiParam = new ApiParam();
		apiParam.setUrl(ApiUrls.INFORM_URL);
		apiParam.setResponseClazz(ApiResponse.class);
		apiParam.putParam("contentType", contentType);
		apiParam.putParam("type", type);
		apiParam.putParam("", content);
		apiParam.putParam("interestId",
				AppApplication.getCurrentUserRole(userId).getInterestId());
		sendRequest(new ApiRequest(apiParam, new ReportResponseListener(this,
				this), new ReportErrorListener(this, this)));
	}

	@Override
	public void onClick(View v) {
		// Maps lieTv to 2, sexTv to 1, both tortTv and otherTv to 0, and politicalTv to 3. Any
		// other view keeps -1, goes to super.onClick and sends no report.
		int idx = -1;
		switch (v.getId()) {
		case R.id.lieTv:
			idx = 2;
			break;
		case R.id.sexTv:
			idx = 1;
			break;
		case R.id.tortTv:
		case R.id.otherTv:
			idx = 0;
			break;
		case R.id.politicalTv:
			idx = 3;
			break;
		default:
			super.onClick(v);
			break;
		}

		if (idx != -1) {
			onIndexChanged(idx);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inform);
		setTitle("");

		content = getIntent().getStringExtra("id");
		contentType = getIntent().getIntExtra("type", 0);

		findViewById(R.id.lieTv).setOnClickListener(this);
		findViewById(R.id.sexTv).setOnClickListener(this);
		findViewById(R.id.tortTv).setOnClickListener(this);
		findViewById(R.id.otherTv).setOnClickListener(this);
		findViewById(R.id.politicalTv).setOnClickListener(this);
	}
}
