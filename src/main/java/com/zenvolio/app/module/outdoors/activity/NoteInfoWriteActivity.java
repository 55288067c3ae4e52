/*
 * Collects a note's cover image, tags, title and intro before passing them, with the article
 * blocks, to the next writing screen. The static start methods pack the launch extras and reject
 * more than one mode flag. onCreate reads those extras back into fields and takes a snapshot of
 * the starting values. In new-note and draft modes, a single-thread scheduler auto-saves from
 * onResume until onStop, and picking an image or tags saves a NoteDraft through NoteDraftHandler
 * right away. What the back button does depends on the mode: edits are compared with the snapshot,
 * draft mode saves and returns, and a new note asks whether to keep a draft.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.handler.NoteDraftHandler;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NoteInfoWriteActivity extends TopBarActivity implements TextWatcher,
		ObservableScrollViewCallbacks {

	/**
	 * Launch mode flags read from the intent; the start methods allow at most one of them to be
	 * true. In edit and republish modes, saveDraft does nothing and onResume never starts
	 * auto-save.
	 */
	private boolean isFromDraft, isEdit, isRePublish;

	/**
	 * Database id of the stored draft. Zero means no row exists yet, so saveDraft inserts and
	 * keeps the returned id. Once it is set, buildDraft copies it into each draft so later saves
	 * update the same row. onIndexChanged also hands it back to the caller.
	 */
	long noteDraftId;
	/**
	 * Role id written into every draft; onCreate falls back to the current user role when the
	 * intent carries 0.
	 */
	private long draftRid;
	private String noteId;
	private String imagePath;
	private String[] tags;
	/**
	 * Title and intro last recorded as saved or passed in; isTitleOrIntroChanged compares the edit
	 * boxes against them. onCreate leaves both non-null.
	 */
	private String title = "", intro = "";

	/**
	 * Parsed from the content extra, and replaced when the next screen comes back canceled with
	 * data.
	 */
	private ArrayList<PlaceInfo> articleBlocks;

	private EditText titleEditText, introEditText;
	private LinearLayout tagsPanel;

	private TextView imageHintView, selectTagsHintView;
	private ImageView coverImage;

	/**
	 * A new executor is created whenever the old one has been shut down, because a shut-down
	 * executor cannot accept new tasks.
	 */
	private ScheduledExecutorService saveExecutor;
	/**
	 * Tasks started by loadDraft; onDestroy cancels each one.
	 */
	private ArrayList<AsyncTask> pendingTasks;

	// 用于编辑页面取消判断
	private String originImagePath, originTags, originTitle, originIntro, originContent;

	/**
	 * Requires all four at once: a cover path, at least one tag, and a non-empty title and intro.
	 * Whitespace-only text still counts as non-empty here; onRightClick rejects it separately
	 * using trim.
	 */
	private boolean canPublish() {
		return (imagePath != null && tags != null && tags.length > 0
				&& !TextUtils.isEmpty(titleEditText.getText().toString()) && !TextUtils
					.isEmpty(introEditText.getText().toString()));
	}

	/**
	 * True as soon as any one of the four fields holds something; article blocks are not checked.
	 * Used to decide whether leaving a new note offers to save a draft.
	 */
	private boolean hasDraftContent() {
		return imagePath != null || (tags != null && tags.length > 0)
				|| !TextUtils.isEmpty(titleEditText.getText().toString())
				|| !TextUtils.isEmpty(introEditText.getText().toString());
	}

	/**
	 *  刷新下一页按钮色值
	 */
	private void refreshPublishState() {
		if (canPublish()) {
			setRightViewsEnabled(true);
		} else {
			setRightViewsEnabled(false);
		}
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// Parallax effect: while the scroll stays within the cover's height, the image moves down
		// by half the scroll. For example, scrollY 301 gives an offset of 150 because of integer
		// division. Past that height the image keeps its last offset.
		if (scrollY <= coverImage.getHeight()) {
			coverImage.setTranslationY(scrollY / 2);
		}
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState state) {
	}

	/**
	 *  显示放弃dialog
	 */
	private void showDiscardDialog() {
		BaseUtils.hideSoftInput(this);
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle("是否放弃此次编辑？");
		dialog.addButton("取消", new NoteInfoDismissListener(this, dialog));
		dialog.addButton("确定", new NoteInfoDismissFinishListener(this, dialog));
	}

	/**
	 *  显示保存草稿箱 dialog
	 */
	private void showSaveDraftDialog() {
		BaseUtils.hideSoftInput(this);
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle("是否保存到草稿箱？");
		dialog.addButton("不保存", new NoteInfoSaveDraftListener(this, dialog));
		dialog.addButton("保存", new NoteInfoDraftSavedToastListener(this, dialog));
	}

	/**
	 *  获取输入状态
	 */
	private boolean hasUnsavedChanges() {
		// Compares each field with the snapshot taken in onCreate; TextUtils.equals counts two
		// nulls as equal. Tags are joined with commas again so they match originTags. Content is
		// rebuilt from the current blocks and compared with the raw content extra.
		return !TextUtils.equals(originImagePath, imagePath)
				|| !TextUtils.equals(originTags, BaseUtils.joinWithComma(tags))
				|| !TextUtils.equals(originTitle, titleEditText.getText().toString())
				|| !TextUtils.equals(originIntro, introEditText.getText().toString())
				|| !TextUtils.equals(originContent,
				ArticleWriteActivity.buildContent(articleBlocks, false));
	}

	/**
	 * Builds a NoteDraft from the current screen, stamped with the current time. The id is set
	 * only once a draft row exists, which is how saveDraft chooses between insert and update.
	 */
	final NoteDraft buildDraft() {
		NoteDraft draft = new NoteDraft();
		draft.setRid(draftRid);
		draft.setTime(System.currentTimeMillis());
		draft.setImage(imagePath);
		draft.setTitle(titleEditText.getText().toString());
		draft.setTags(BaseUtils.joinWithComma(tags));
		draft.setIntro(introEditText.getText().toString());
		draft.setContent(NotesWriteActivity.buildContent(articleBlocks, true));
		if (noteDraftId != 0) {
			draft.setId(noteDraftId);
		}
		return draft;
	}

	private void startAutoSave() {
		// Schedules only when no executor is running, so repeated onResume calls never stack
		// auto-save jobs. The first run comes 5 seconds after the start, then one every 5 seconds.
		if (saveExecutor == null || saveExecutor.isShutdown()) {
			saveExecutor = Executors.newSingleThreadScheduledExecutor();
			saveExecutor.scheduleAtFixedRate(
					new NoteInfoAutoSaveRunnable(this), 5, 5, TimeUnit.SECONDS);
		}
	}

	private void stopAutoSave() {
		if (saveExecutor != null && !saveExecutor.isShutdown()) {
			saveExecutor.shutdown();
		}
	}

	/**
	 * True when either edit box differs from the last recorded title or intro.
	 */
	final boolean isTitleOrIntroChanged() {
		return !titleEditText.getText().toString().equals(title)
				|| !introEditText.getText().toString().equals(intro);
	}

	public static long getDraftId(Intent extras) {
		return extras.getLongExtra("noteDraftId", 0);
	}

	void deleteDraft(long rid) {
		NoteDraftHandler.deleteNoteDraft(rid);
	}

	public static void startNewNote(Activity activity, int requestCode,
			String image, String[] tags, String title, int mileage,
			String intro, String content, String baseInfoId) {
		startNoteActivity(activity, null, requestCode, 0, image, tags, title,
				mileage, intro, content, 0, false, true, false, baseInfoId);
	}

	private static void startNoteActivity(Activity activity,
			Fragment fragment, int requestCode,
			long rid, String image, String[] tags,
			String title, int mileage, String intro,
			String content, long metaDraftId, boolean isFromDraft,
			boolean isEdit, boolean isRePublish, String baseInfoId) {

		// Any combination with more than one mode flag set to true throws; zero or one true flag
		// passes.
		if (isFromDraft && isEdit && isRePublish) {
			throw new IllegalArgumentException("isFromDraft, isEdit and " +
					"isRePublish can not all set true");
		}

		if (isFromDraft && isEdit) {
			throw new IllegalArgumentException("isFromDraft and isEdit " +
					"can not all set true");
		}

		if (isFromDraft && isRePublish) {
			throw new IllegalArgumentException("isFromDraft and isRePublish " +
					"can not all set true");
		}

		if (isEdit && isRePublish) {
			throw new IllegalArgumentException("isEdit and isRePublish can not " +
					"all set true");
		}

		Intent intent;
		// The activity is used when it is given; otherwise the fragment supplies the context and
		// receives the result.
		if (activity != null) {
			intent = new Intent(activity, NoteInfoWriteActivity.class);
		} else {
			intent = new Intent(fragment.getActivity(), NoteInfoWriteActivity.class);
		}
		NotesWriteActivity.putNoteExtras(intent, rid, image, tags, title,
				mileage, intro, metaDraftId, isFromDraft, isEdit, isRePublish,
				baseInfoId);
		// Content is added separately because the shared extras helper takes no content argument.
		intent.putExtra("content", content);
		if (activity != null) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			fragment.startActivityForResult(intent, requestCode);
		}
	}

	public static void startEditNote(Fragment fragment, int requestCode,
			long rid, String image, String[] tags, String title,
			int mileage, String intro, String content, long metaDraftId) {
		startNoteActivity(null, fragment, requestCode, rid, image, tags, title,
				mileage, intro, content, metaDraftId, true, false, false, null);
	}

	public static void startRePublish(Fragment fragment, int requestCode,
			String image, String[] tags, String title,
			int mileage, String intro, String content, String baseInfoId) {
		startNoteActivity(null, fragment, requestCode, 0, image, tags, title,
				mileage, intro, content, 0, false, false, true, baseInfoId);
	}

	/**
	 *  在后台任务中处理草稿
	 */
	private void loadDraft(NoteDraft draft) {
		// Outside edit and republish modes, records the draft's title and intro as the saved
		// baseline, with null stored as empty. It then runs the draft through a background task
		// kept in pendingTasks so onDestroy can cancel it.
		if (!isEdit && !isRePublish) {
			title = draft.getTitle() == null ? "" : draft.getTitle();
			intro = draft.getIntro() == null ? "" : draft.getIntro();
			AsyncTask task = BaseUtils.executeAsyncTask(
					new NoteDraftSaveTask(this), new NoteDraft[]{draft});
			pendingTasks.add(task);
		}
	}

	private void showTags(String[] tags) {
		// With null or empty tags nothing changes: the hint and any tags already shown stay as
		// they are.
		if (tags == null || tags.length < 1) {
			return;
		}

		// Hides every slot first so that slots beyond the new tag count stay hidden. Tags beyond
		// the number of child slots are not shown.
		for (int i = 0; i < tagsPanel.getChildCount(); i++) {
			tagsPanel.getChildAt(i).setVisibility(View.GONE);
		}
		for (int i = 0; i < tags.length; i++) {
			if (tagsPanel.getChildCount() > i) {
				LinearLayout tagsItem = (LinearLayout) tagsPanel.getChildAt(i);
				TextView vipTagTv = (TextView) tagsItem.getChildAt(0);
				TextView tagTv = (TextView) tagsItem.getChildAt(1);
				// A tag such as "hiking#Easy" shows "hiking" in the main view and "Easy" in bold
				// in the extra view. A plain "hiking" shows as "#hiking" with the extra view
				// hidden. For "hiking#" the split gives one part, so the extra view keeps its
				// previous visibility.
				if (tags[i].contains("#")) {
					String[] strs = tags[i].split("#");
					tagTv.setText(strs[0]);
					if (strs.length > 1) {
						vipTagTv.setVisibility(View.VISIBLE);
						vipTagTv.getPaint().setFakeBoldText(true);
						vipTagTv.setText(strs[1]);
					}
				} else {
					vipTagTv.setVisibility(View.GONE);
					tagTv.setText("#" + tags[i]);
				}
				tagsItem.setVisibility(View.VISIBLE);
			}
		}
		selectTagsHintView.setVisibility(View.GONE);
		refreshPublishState();
	}

	/**
	 *  保存草稿箱
	 */
	void saveDraft(NoteDraft draft) {
		// Runs on the calling thread. The draft's title and intro become the new baseline. A null
		// or zero id means insert, and the new id is stored so the next call updates instead.
		if (!isEdit && !isRePublish) {
			title = draft.getTitle() == null ? "" : draft.getTitle();
			intro = draft.getIntro() == null ? "" : draft.getIntro();
			if (draft.getId() == null || draft.getId() == 0) {
				noteDraftId = NoteDraftHandler.saveNoteDraft(draft);
			} else {
				NoteDraftHandler.updateNoteDraft(draft);
			}
		}
	}

	private void restoreViews() {
		if (imagePath != null) {
			Glide.with(this)
					.load(imagePath.startsWith("http://") ? imagePath : "file://"
							+ imagePath )
					.placeholder(new ColorDrawable(Color.parseColor("#afafaf"))).centerCrop()
					.into(coverImage);
			imageHintView.setVisibility(View.GONE);
		}

		showTags(tags);

		// The text boxes are filled only with non-empty values, so their layout defaults stay
		// otherwise.
		if (!TextUtils.isEmpty(title)) {
			titleEditText.setText(title);
		}
		if (!TextUtils.isEmpty(intro)) {
			introEditText.setText(intro);
		}
	}

	/**
	 * Sends the draft id back with the given result code and closes the screen. Code 101 is used
	 * when leaving from draft mode and when the next screen returns canceled without data.
	 */
	public void onIndexChanged(int resultCode) {
		Intent data = new Intent();
		data.putExtra("noteDraftId", noteDraftId);
		setResult(resultCode, data);
		finish();
	}

	@Override
	public void afterTextChanged(Editable editable) {
		refreshPublishState();
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onLeftClick() {
		onBackPressed();
	}

	@Override
	public void onRightClick() {

		// The trimmed checks reject a whitespace-only title or intro, which canPublish accepts.
		if (TextUtils.isEmpty(titleEditText.getText().toString().trim())) {
			BaseUtils.showToastTop(this, "标题不能为空");
		} else if (TextUtils.isEmpty(introEditText.getText().toString().trim())) {
			BaseUtils.showToastTop(this, "简介不能为空");
		} else {

			// Saves first so the draft id passed on is current; in edit and republish modes this
			// saves nothing.
			saveDraft(buildDraft());

			// Keeps only the part of each tag before #, so "hiking#Easy" becomes "hiking". When
			// tags is null, params stays null.
			String[] params = null;
			if (tags != null) {
				params = new String[tags.length];
				for (int i = 0; i < tags.length; i++) {
					if (tags[i].contains("#")) {
						params[i] = tags[i].split("#")[0];
					} else {
						params[i] = tags[i];
					}
				}
			}

			// Request code 3 links this launch to the case 3 branch in onActivityResult.
			NotesWriteActivity.launch(this, 3, draftRid, imagePath,
					params, titleEditText.getText().toString(), 0,
					introEditText.getText().toString(), noteDraftId,
					articleBlocks, isFromDraft, isEdit, isRePublish, noteId);
		}
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Cover picked: store the path, show it and save the draft immediately.
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				imagePath = data.getStringExtra("extra_single_image_path");
				Glide.with(this)
						.load(new File(imagePath))
						.placeholder(new ColorDrawable(Color.parseColor("#afafaf"))).centerCrop()
						.into(coverImage);
				imageHintView.setVisibility(View.GONE);
				refreshPublishState();
				saveDraft(buildDraft());
			}
			break;
		// Tags picked: replace them, redraw the panel and save the draft.
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				tags = TagsSelectActivity.parseTagsResult(data);
				showTags(tags);
				saveDraft(buildDraft());
			}
			break;
		// The next screen returned. RESULT_OK passes success up to the caller. Canceled with data
		// means the user came back to this page, so the edited blocks are kept. Canceled without
		// data closes this screen with code 101.
		case 3:
			if (resultCode == Activity.RESULT_OK) {
				onIndexChanged(Activity.RESULT_OK);
			} else if (resultCode == Activity.RESULT_CANCELED) {
				if (data != null) {
					articleBlocks = ArticleWriteActivity.getItemsFromIntent(data);
				} else {
					onIndexChanged(101);
					finish();
				}
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// In edit or republish mode, the discard prompt appears only if something differs from the
		// starting snapshot.
		if (isEdit ||isRePublish) {
			if (hasUnsavedChanges()) {
				showDiscardDialog();
			} else {
				finish();
			}
		} else {
			// Draft mode saves without asking and returns code 101.
			if (isFromDraft) {
				saveDraft(buildDraft());
				onIndexChanged(101);
			} else {
				if (hasDraftContent()) {
					showSaveDraftDialog();
				} else {
					finish();
				}
			}
		}
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.imageView:
			BaseUtils.startImageCrop(this, 2, 1, 1);
			break;
		case R.id.tagsPanel:
			TagsSelectActivity.launch(this, 2, 4, tags, 11);
			break;
		default:
			super.onClick(view);
		}
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_info_write);

		setRightText("下一页");
		setRightViewsEnabled(false);
		pendingTasks = new ArrayList<>();

		// Every mode flag defaults to false, and the ids default to 0.
		isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		isRePublish = getIntent().getBooleanExtra("isRePublish", false);
		noteId = getIntent().getStringExtra("noteId");
		noteDraftId = getIntent().getLongExtra("noteDraftId", 0);
		draftRid = getIntent().getLongExtra("draftRid", 0);
		imagePath = getIntent().getStringExtra("path");
		tags = getIntent().getStringArrayExtra("tags");
		if (isEdit || isRePublish) {
			setTitle(String.format("编辑%s", getString(R.string.company_note_name)));
		} else {
			setTitle(String.format("编写%s", getString(R.string.company_note_name)));
		}

		// Zero means the caller gave no role, so the current user's role for this interest is
		// used.
		if (draftRid == 0) {
			draftRid = AppApplication.getCurrentUserRole(getInterestId()).getId();
		}

		// remote urls are kept as they are, local paths must point to an existing file
		if (!TextUtils.isEmpty(imagePath) && !imagePath.startsWith("http://")) {
			File file = new File(imagePath);
			if (!file.exists() || file.isDirectory()) {
				imagePath = null;
			}
		}

		// Either extra may be null here; the snapshot below keeps it as it is, and only afterwards
		// is it replaced by an empty string.
		title = getIntent().getStringExtra("extra_title");
		intro = getIntent().getStringExtra("intro");
		coverImage = (ImageView) findViewById(R.id.imageView);
		titleEditText = (EditText) findViewById(R.id.titleEdt);
		introEditText = (EditText) findViewById(R.id.introEdt);
		imageHintView = (TextView) findViewById(R.id.imageHintTv);
		tagsPanel = (LinearLayout) findViewById(R.id.tagsPanel);
		selectTagsHintView = (TextView) findViewById(R.id.selectTagsHintTv);
		coverImage.setOnClickListener(this);
		tagsPanel.setOnClickListener(this);
		titleEditText.addTextChangedListener(this);
		introEditText.addTextChangedListener(this);
		((ObservableScrollView) findViewById(R.id.observableScrollView))
				.setScrollViewCallbacks(this);
		// Must run after the views are found. Setting text fires afterTextChanged, which refreshes
		// the publish button.
		restoreViews();

		String content = getIntent().getStringExtra("content");
		articleBlocks = ArticleWriteActivity.parseItems(content, isFromDraft);

		// Starting values for hasUnsavedChanges. An empty tag array is stored as null, and the
		// content is kept as the raw extra string.
		originImagePath = imagePath;
		originTags = tags == null || tags.length == 0? null :
				BaseUtils.joinWithComma(tags);
		originTitle = title;
		originIntro = intro;
		originContent = content;

		// Set to empty after the snapshot so isTitleOrIntroChanged can call equals on them.
		title = title == null ? "" : title;
		intro = intro == null ? "" : intro;
	}

	@Override
	protected void onDestroy() {
		// Cancels the tracked tasks so none keeps running after the screen is gone.
		for (AsyncTask task : pendingTasks) {
			task.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Auto-save runs only for new notes and drafts.
		if (!isEdit && !isRePublish) {
			startAutoSave();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Shuts the scheduler down whenever the screen stops; the next onResume creates a new one.
		stopAutoSave();
	}
}
