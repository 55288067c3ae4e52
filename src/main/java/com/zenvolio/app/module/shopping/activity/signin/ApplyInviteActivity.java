/*
 * Collects a name, an 11-digit phone and one chosen answer per question group, then submits them
 * as an application. onCreate sets up the views and requests the question data, and
 * buildItemGroups turns applyInfoList into two shared structures: the flat items list the adapter
 * shows (each group header followed by its options) and itemGroups, which maps each group title to
 * its options. Clicking an option selects it within its group, and canSubmit then enables the
 * submit button. submitApplyInfo serialises the selected options with buildApplyInfoJson and sends
 * them with the name and phone.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.shop.ApplyInfoGetParam;
import com.zenvolio.app.network.restful.api.request.shop.ApplyInfoSubmitParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyInviteActivity extends TopBarActivity implements AdapterView.OnItemClickListener {

	private EditText nameEdit;
	private EditText phoneEdit;
	Button submitButton;
	int groupCount = 0;
	List<InviteQuestion> items = new ArrayList<>();
	HashMap<String, List<InviteQuestion>> itemGroups;
	InviteItemAdapter adapter;
	List<String> applyInfoList;
	private HashMap<String, String> selectedAnswers = new HashMap<>();

	/**
	 * Walks items in list order and adds a one-key object {group title: option text} for each
	 * selected row. For example, with "M" chosen under "Size" and "Red" under "Colour", the result
	 * is [{"Size":"M"},{"Colour":"Red"}].
	 */
	private String buildApplyInfoJson() throws JSONException {
		int j = 0;
		JSONArray array = new JSONArray();
		for(InviteQuestion question:items){
			if(question.isSelected()){
				JSONObject object = new JSONObject();
				object.put(question.getTitle(), question.getContent());
				array.put(j++, object);
			}
		}
		return array.toString();
	}

	/**
	 * Counts the selected rows and records each one in selectedAnswers. selectItem leaves one
	 * option per group selected, so the count reaches groupCount only when every group is
	 * answered. The name must then be 2 to 6 characters and the phone exactly 11 digits. For
	 * example, 3 groups with 2 answered returns false whatever the fields hold.
	 */
	final boolean canSubmit(){
		int i = 0;
		for(InviteQuestion question:items){
			if(question.isSelected()){
				selectedAnswers.put(question.getTitle(), question.getContent());
				i++;
			}
		}

		String name = nameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		boolean enabled = phone.length() == 11 && phone.matches("[0-9]+") && name.length() >= 2 && name.length() <= 6;
		return i == groupCount && enabled;
	}

	private void loadApplyInfo() {
		ApplyInfoGetParam param = new ApplyInfoGetParam();
		// ApplyInfoListener handles the reply and MyResponseErrorListener handles failures.
		executeRequest(new ApiRequest(param, new ApplyInfoListener(this, this), new MyResponseErrorListener(this)));
	}

	private void submitApplyInfo() {
		ApplyInfoSubmitParam param = new ApplyInfoSubmitParam();
		param.setIid(String.valueOf(BaseUtils.getCompanyInterestId(this)));
		param.setName(nameEdit.getText().toString());
		param.setMobile(phoneEdit.getText().toString());
		try {
			// If building the JSON throws, the apply info is left unset and the request below is
			// still sent.
			param.setApplyInfo(buildApplyInfoJson());
		} catch (JSONException e) {

		}
		executeRequest(new ApiRequest(param, new ApplyInviteListener(this, this),
				new ApplyInviteErrorListener(this, this)));
	}

	/**
	 * Finds the clicked option's group by its title and marks selected every option whose text
	 * equals the clicked one, clearing the rest. Two options with identical text in one group
	 * would both end up selected.
	 */
	private void selectItem(InviteQuestion question){
		List<InviteQuestion> questions = itemGroups.get(question.getTitle());
		for(InviteQuestion q:questions){
			if(q.getContent().equals(question.getContent())){
				q.setSelected(true);
			} else {
				q.setSelected(false);
			}
		}

		adapter.notifyDataSetChanged();

	}

	private void initViews() {
		setTitle(getString(R.string.apply_invite));
		// The header holding the name and phone fields is added to the ListView as a header view
		// before setAdapter is called.
		View headerView = layoutInflater.inflate(R.layout.header_apply_invite, null, false);
		nameEdit = (EditText) headerView.findViewById(R.id.invite_name);
		phoneEdit = (EditText) headerView.findViewById(R.id.invite_phone);
		submitButton = (Button) findViewById(R.id.submit);
		// Stays disabled until onItemClick finds canSubmit true.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(this);

		ListView listView = (ListView) findViewById(R.id.listview);
		listView.addHeaderView(headerView);

		adapter = new InviteItemAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// A phone number passed in by the caller is filled in and locked against editing.
		String phone = getIntent().getStringExtra("apply_mobile_number");
		if(!TextUtils.isEmpty(phone)){
			phoneEdit.setText(phone);
			phoneEdit.setEnabled(false);
		}

		nameEdit.addTextChangedListener(new InviteNameWatcher(this));
		phoneEdit.addTextChangedListener(new InvitePhoneWatcher(this));
	}

	/**
	 * Each applyInfoList entry is a JSON object whose first key is a group title mapped to an
	 * array of option strings. The method appends a header row (null title, content set to the
	 * group title, number set to the 1-based group position) followed by one row per option. It
	 * appends to items without clearing it. For example, ["{\"Size\":[\"S\",\"M\"]}"] adds header
	 * "Size" #1, then "S" and "M", and returns {"Size":[S,M]}. Entries that fail to parse are
	 * skipped. It returns null when applyInfoList is null.
	 */
	final HashMap<String, List<InviteQuestion>> buildItemGroups() {
		groupCount = 0;
		if (applyInfoList != null) {
			HashMap<String, List<InviteQuestion>> groups = new HashMap<>();
			for (String item : applyInfoList) {
				try {
					JSONObject object = new JSONObject(item);
					String groupTitle = object.keys().next();
					JSONArray array = object.getJSONArray(groupTitle);
					++groupCount;
					InviteQuestion group = new InviteQuestion(null);
					group.setContent(groupTitle);
					group.setNumber(groupCount);
					items.add(group);
					if (array != null) {
						int size = array.length();
						List<InviteQuestion> users = new ArrayList<>();
						for (int i = 0; i < size; ++i) {
							String text = array.getString(i);
							InviteQuestion member = new InviteQuestion(groupTitle);
							member.setContent(text);
							users.add(member);
							items.add(member);
						}
						groups.put(groupTitle, users);
					}
				} catch (JSONException e) {

				}
			}
			return groups;
		}
		return null;
	}

	@Override
	public void onRightClick() {
		super.onRightClick();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit:
				submitApplyInfo();
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_invite_code);
		initViews();
		loadApplyInfo();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		InviteQuestion question = (InviteQuestion) parent.getItemAtPosition(position);
		BaseUtils.hideSoftInput(this);
		// Header rows have no title, so only option rows change the selection and recheck the
		// submit button.
		if(!TextUtils.isEmpty(question.getTitle())){
			selectItem(question);
			if(canSubmit()){
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		}
	}
}
