/*
 * Provides a one-field text editor. startEditor passes a title, line and length limits, a hint and
 * starting text as extras, and onCreate applies them to the EditText. The right button returns the
 * typed text under the "text" key that getTextResult reads.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app3013.R;

/**
 * 编辑文字Activity
 */
public class NoteWordsWriteActivity extends TopBarActivity {

	private EditText editText;
	String text;

	public static void startEditor(Activity activity, int requestCode,
			String title, int maxLines, int minLines, int maxLength,
			String hint, String text) {
		Intent data = new Intent(activity, NoteWordsWriteActivity.class);
		data.putExtra("extra_title", title);
		data.putExtra("maxLines", maxLines);
		data.putExtra("minLines", minLines);
		data.putExtra("maxLength", maxLength);
		data.putExtra("hint", hint);
		data.putExtra("text", text);
		activity.startActivityForResult(data, requestCode);
	}

	public static String getTextResult(Intent data) {
		return data.getStringExtra("text");
	}

	@Override
	public void onRightClick() {
		String result = editText.getText().toString();
		Intent data = new Intent();
		data.putExtra("text", result);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_words_write);

		setRightText("完成");
		setRightViewsEnabled(false);
		// A missing or empty title falls back to the default heading.
		String editTitle =getIntent().getStringExtra("extra_title");
		if (TextUtils.isEmpty(editTitle)) {
			setTitle("编辑文字");
		} else {
			setTitle(editTitle);
		}
		int maxLines = getIntent().getIntExtra("maxLines", 0);
		int minLines = getIntent().getIntExtra("minLines", 0);
		int maxLengh = getIntent().getIntExtra("maxLength", 0);
		String hint = getIntent().getStringExtra("hint");
		text = getIntent().getStringExtra("text");

		editText = (EditText) findViewById(R.id.editText);
		// A maxLines of 1 gives a single line. A maxLines of 0, the default, sets no line cap but
		// still adds vertical padding to the scroll view. A larger value caps the lines, and a
		// negative value skips this block.
		if (maxLines >= 0) {
			if (maxLines == 1) {
				editText.setSingleLine();
			} else {
				int margin = (int) getResources().getDimension(
					R.dimen.margin_vertical);
				findViewById(R.id.scrollView).setPadding(0, margin, 0, margin);
				if (maxLines != 0) {
					editText.setMaxLines(maxLines);
				}
			}
		}

		// Zero or negative values keep the EditText's defaults.
		if (minLines > 0) {
			editText.setMinLines(minLines);
		}

		// The length filter replaces any filters already on the field; zero or negative means no
		// limit.
		if (maxLengh > 0) {
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLengh) });
		}

		if (!TextUtils.isEmpty(hint)) {
			editText.setHint(hint);
		}

		editText.addTextChangedListener(new WordsTextWatcher(this));

		// When starting text is given, the keyboard opens on entry without resizing the layout,
		// and the cursor goes to the end of the text.
		if (!TextUtils.isEmpty(text)) {
			getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			editText.setText(text);
			editText.setSelection(text.length());
		}
	}
}
