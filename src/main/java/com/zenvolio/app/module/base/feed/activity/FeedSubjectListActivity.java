/*
 * Lets the user pick a subject. Typing in the search box goes to SearchTextWatcher, and
 * searchSubjects sends a FEED_SUBJECT_LIST request with the user id, the current role id and the
 * query. SubjectListResponseListener and SubjectListErrorListener handle the reply. Results fill
 * the shared subjects list shown by SubjectListAdapter, and item taps go to
 * SubjectItemClickListener. onCreate starts with an empty-query search.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvolio.app.activity.AppBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.FeedSubjectListResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class FeedSubjectListActivity extends AppBarActivity {

	private EditText searchInput;

	ImageView clearButton;

	ListView listView;

	SubjectListAdapter adapter;

	/**
	 * Backing list handed to the adapter in onCreate.
	 */
	List<String> subjects = new ArrayList<String>();

	String pendingSubject;

	void searchSubjects(String subject) {
		ApiParam apiParam = new ApiParam();
		apiParam.setResponseClazz(FeedSubjectListResponse.class);
		apiParam.setUrl(ApiUrls.FEED_SUBJECT_LIST);
		apiParam.putParam("iid", userId);
		apiParam.putParam("baseRoleId", AppApplication.getCurrentUserRole(userId).getId());
		apiParam.putParam("subject", subject);
		// The activity serves as both owner and context for each listener, and the response
		// listener also receives the query string.
		ApiRequest apiRequest = new ApiRequest(apiParam, new SubjectListResponseListener(this, this, subject), new SubjectListErrorListener(this, this));
		sendRequest(apiRequest, false);
	}

	private void ensureEmptyView() {
		// Creates the empty view once; later calls find it already set and do nothing.
		if (listView.getEmptyView() == null) {
			View emptyView = EmptyViewFactory.createEmptyViewWithText(layoutInflater, "还没有话题~");
			((ViewGroup) listView.getParent()).addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.ivClear:
				// setText fires the text watcher added in onCreate, so clearing also goes through
				// SearchTextWatcher.
				searchInput.setText("");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_subject_list);
		setTitle("选择话题");

		searchInput = (EditText) findViewById(R.id.etSearch);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		clearButton = (ImageView) findViewById(R.id.ivClear);
		clearButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.lv);
		listView.setOnItemClickListener(new SubjectItemClickListener(this));

		adapter = new SubjectListAdapter(this, this, 0, subjects);
		listView.setAdapter(adapter);

		ensureEmptyView();

		// Searches with an empty string as soon as the screen opens.
		searchSubjects("");
	}
}
