/*
 * Feedback form whose top bar right-side text acts as the submit button. A tap sends the edit box
 * text to the feedback URL through an ApiRequest, with SuggestSubmitListener and
 * SuggestSubmitErrorListener as its success and error callbacks.
 */
package com.zenvolio.app.activity.setting;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app3013.R;

public class SuggestSubmitActivity extends TopBarActivity {

	EditText feedbackEdit;

	private void submitFeedback(String content) {
		ApiParam apiParam = new ApiParam();
		apiParam.setUrl(ApiUrls.FEEDBACK_URL);
		apiParam.setResponseClazz(ApiResponse.class);
		apiParam.putParam("content", content);
		ApiRequest apiRequest = new ApiRequest(apiParam, new SuggestSubmitListener(this, this), new SuggestSubmitErrorListener(this, this));
		sendRequest(apiRequest);

	}

	@Override
	public void onRightClick() {
		String content = feedbackEdit.getText().toString();
		// TextUtils.isEmpty rejects only zero length, so an input of two spaces has length 2 and
		// is still submitted.
		if (TextUtils.isEmpty(content)) {
			BaseUtils.showToastShort(getApplicationContext(), "请输入您的意见");
		} else {
			submitFeedback(content);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggest_submit);
		setTitle("意见反馈");
		// The submit text starts in the disabled navigation color; SuggestTextWatcher is attached
		// to the edit box just below.
		setRightTextWithColorList("确定", ContextCompat.getColor(this, R.color.navigation_text_disabled), 0, 0);
		feedbackEdit = (EditText) findViewById(R.id.feedbackEdt);
		feedbackEdit.addTextChangedListener(new SuggestTextWatcher(this));
	}
}
