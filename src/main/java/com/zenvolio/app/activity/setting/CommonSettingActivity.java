/*
 * Runs the general settings screen: notification switches backed by PreferenceUtil, a chat text
 * size picker, and two confirmation dialogs that clear cached media or chat history. onCreate
 * loads the saved preferences into the switches and the size label, and onCheckedChanged writes
 * each later change back. Tapping a panel toggles its switch, so a panel tap and a direct switch
 * tap end in the same callback. The size dialog hands its check icons and the dialog itself to
 * Small, Medium and LargeTextSizeListener. The clear dialogs start ClearCacheTask or
 * ClearChatTask, which call the public clear methods here on a background thread.
 */
package com.zenvolio.app.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;

public class CommonSettingActivity extends TopBarActivity implements CompoundButton.OnCheckedChangeListener {

	/**
	 * These rows are hidden, together with their dividers, whenever message notification is off.
	 */
	private View notifyVoicePanel;
	private View notifyShockPanel;
	private View nightNotNotifyPanel;

	private View notifyMsgDivider;
	private View notifyVoiceDivider;
	private View notifyShockDivider;

	private SwitchButton notifyMsgSwitch;
	private SwitchButton notifyVoiceSwitch;
	private SwitchButton notifyShockSwitch;
	private SwitchButton nightModeSwitch;

	/**
	 * Shared with the text size listeners, which set this label and textSize directly.
	 */
	TextView chatTextSizeView;
	/**
	 * The size dialog reads this to decide which icon starts checked; a value outside 1 to 3
	 * leaves all three unchecked.
	 */
	int textSize = 1;// 1小 2中 3大

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_setting);
		setTitle("通用");
		findViewById(R.id.notifyMsgPanel).setOnClickListener(this);
		findViewById(R.id.cleanMsgTv).setOnClickListener(this);
		findViewById(R.id.cleanCacheTv).setOnClickListener(this);
		findViewById(R.id.chatTextSizePanel).setOnClickListener(this);

		notifyVoicePanel = findViewById(R.id.notifyVoicePanel);
		notifyShockPanel = findViewById(R.id.notifyShockPanel);
		nightNotNotifyPanel = findViewById(R.id.nightNotNotifyPanel);

		notifyMsgDivider = findViewById(R.id.notifyMsgDivider);
		notifyVoiceDivider = findViewById(R.id.notifyVoiceDivider);
		notifyShockDivider = findViewById(R.id.notifyShockDivider);

		chatTextSizeView = (TextView) findViewById(R.id.chatTextSizeTv);

		notifyMsgSwitch = (SwitchButton) findViewById(R.id.notifyMsgSwitchButton);
		notifyVoiceSwitch = (SwitchButton) findViewById(R.id.notifyVoiceSwitchButton);
		notifyShockSwitch = (SwitchButton) findViewById(R.id.notifyShockSwitchButton);
		nightModeSwitch = (SwitchButton) findViewById(R.id.nightNotNotifySwitchButton);
		notifyVoicePanel.setOnClickListener(this);
		notifyShockPanel.setOnClickListener(this);
		nightNotNotifyPanel.setOnClickListener(this);

		// When notification is off, every sub-option row and divider is hidden, so only the master
		// switch shows.
		boolean msg_nofity = PreferenceUtil.getBoolean("msg_nofity", true);
		if (msg_nofity) {
			notifyMsgSwitch.setCheckedImmediately(true);
		} else {
			notifyMsgSwitch.setCheckedImmediately(false);
			notifyMsgDivider.setVisibility(View.GONE);
			notifyVoicePanel.setVisibility(View.GONE);
			notifyVoiceDivider.setVisibility(View.GONE);
			notifyShockPanel.setVisibility(View.GONE);
			notifyShockDivider.setVisibility(View.GONE);
			nightNotNotifyPanel.setVisibility(View.GONE);
		}
		// The listener is attached only after the saved value is applied, so restoring state
		// cannot reach onCheckedChanged and write the preference back.
		notifyMsgSwitch.setOnCheckedChangeListener(this);

		boolean msg_notify_voice = PreferenceUtil.getBoolean("msg_notify_voice", true);
		notifyVoiceSwitch.setCheckedImmediately(msg_notify_voice);
		notifyVoiceSwitch.setOnCheckedChangeListener(this);

		boolean msg_nofity_shock = PreferenceUtil.getBoolean("msg_nofity_shock", true);
		notifyShockSwitch.setCheckedImmediately(msg_nofity_shock);
		notifyShockSwitch.setOnCheckedChangeListener(this);

		// All four switch preferences default to true if they were never saved.
		boolean night_mode = PreferenceUtil.getBoolean("night_mode", true);
		nightModeSwitch.setCheckedImmediately(night_mode);
		nightModeSwitch.setOnCheckedChangeListener(this);

		textSize = PreferenceUtil.getInt("textsize", 1);
		// A stored size outside 1 to 3 leaves the label with its layout text.
		switch (textSize) {
		case 1:
			chatTextSizeView.setText("小");
			break;
		case 2:
			chatTextSizeView.setText("中");
			break;
		case 3:
			chatTextSizeView.setText("大");
			break;
		}
	}

	/**
	 * Used by the three size listeners as well as by the dialog setup in onClick.
	 */
	void setCheckedImage(ImageView iv) {
		iv.setImageResource(R.drawable.check_box_checked);
	}

	/**
	 * Deletes only the regular files directly inside the image directory. Subfolders and their
	 * contents stay, a missing directory or a null listing does nothing, and failed deletes are
	 * ignored. Called from ClearCacheTask off the main thread.
	 */
	public void clearImageFiles() {
		File file = new File(AppPaths.IMAGE_DIR);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File item : files) {
					if (item.isFile()) {
						item.delete();
					}
				}
			}
		}
	}

	/**
	 * Runs the same file-only deletion as clearImageFiles, over the voice directory.
	 */
	public void clearVoiceFiles() {
		File file = new File(AppPaths.VOICE_DIR);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File item : files) {
					if (item.isFile()) {
						item.delete();
					}
				}
			}
		}
	}

	/**
	 * Empties Glide's disk cache. ClearCacheTask calls this from doInBackground because Glide
	 * rejects the call on the main thread.
	 */
	public void clearGlideCache() {
		Glide.get(this).clearDiskCache();
	}

	/**
	 * Runs the same file-only deletion over the chat file directory; ClearChatTask calls it after
	 * deleting the message and conversation rows.
	 */
	public void clearChatFiles() {
		File file = new File(AppPaths.CHAT_FILE_DIR);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File item : files) {
					if (item.isFile()) {
						item.delete();
					}
				}
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The master switch saves its value and also shows or hides the six views that onCreate
		// hides, so those rows follow the switch live. The other three switches only save their
		// value.
		if (buttonView == notifyMsgSwitch) {
			PreferenceUtil.putBoolean("msg_nofity", isChecked);
			notifyMsgDivider.setVisibility(isChecked ? View.VISIBLE
					: View.GONE);
			notifyVoiceDivider.setVisibility(isChecked ? View.VISIBLE
					: View.GONE);
			notifyShockDivider.setVisibility(isChecked ? View.VISIBLE
					: View.GONE);
			notifyVoicePanel.setVisibility(isChecked ? View.VISIBLE
					: View.GONE);
			notifyShockPanel.setVisibility(isChecked ? View.VISIBLE
					: View.GONE);
			nightNotNotifyPanel.setVisibility(isChecked ? View.VISIBLE
					: View.GONE);
		} else if (buttonView == notifyVoiceSwitch) {
			PreferenceUtil.putBoolean("msg_notify_voice", isChecked);
		} else if (buttonView == notifyShockSwitch) {
			PreferenceUtil.putBoolean("msg_nofity_shock", isChecked);
		} else if (buttonView == nightModeSwitch) {
			PreferenceUtil.putBoolean("night_mode", isChecked);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Dialog dialog;
		TextButtonsDialog buttonsDialog;
		switch (v.getId()) {
		// A panel tap calls toggle, which flips the switch and, through its listener, runs
		// onCheckedChanged just as a direct tap on the switch does.
		case R.id.notifyMsgPanel:
			notifyMsgSwitch.toggle();
			break;
		case R.id.notifyVoicePanel:
			notifyVoiceSwitch.toggle();
			break;
		case R.id.notifyShockPanel:
			notifyShockSwitch.toggle();
			break;
		case R.id.nightNotNotifyPanel:
			nightModeSwitch.toggle();
			break;
		case R.id.chatTextSizePanel:
			// A new dialog is built on every open: all three icons are reset to unchecked, then
			// the one matching textSize is checked.
			dialog = new Dialog(this, R.style.MyDialog);
			View view = layoutInflater.inflate(R.layout.dialog_choose_textsize,
					null);
			ImageView smallIv = (ImageView) view.findViewById(R.id.small_iv);
			ImageView mediuIv = (ImageView) view.findViewById(R.id.mediu_iv);
			ImageView largeIv = (ImageView) view.findViewById(R.id.large_iv);
			smallIv.setImageResource(R.drawable.check_box_unchecked);
			mediuIv.setImageResource(R.drawable.check_box_unchecked);
			largeIv.setImageResource(R.drawable.check_box_unchecked);
			switch (textSize) {
			case 1:
				setCheckedImage(smallIv);
				break;
			case 2:
				setCheckedImage(mediuIv);
				break;
			case 3:
				setCheckedImage(largeIv);
				break;
			}
			// Each row listener gets all three icons and the dialog, so it can redraw the checks,
			// update the label and close the dialog.
			view.findViewById(R.id.small_v).setOnClickListener(new SmallTextSizeListener(this, smallIv, mediuIv, largeIv, dialog));
			view.findViewById(R.id.mediu_v).setOnClickListener(new MediumTextSizeListener(this, smallIv, mediuIv, largeIv, dialog));
			view.findViewById(R.id.large_v).setOnClickListener(new LargeTextSizeListener(this, smallIv, mediuIv, largeIv, dialog));
			dialog.setContentView(view);
			// The width is 80 percent of the screen width, truncated to an int: a 1080 pixel wide
			// display gives 864 pixels. The height wraps the content.
			dialog.getWindow().setLayout(
					(int) (0.8 * BaseUtils.getDisplayMetrics(this).widthPixels),
					LayoutParams.WRAP_CONTENT);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnDismissListener(new TextSizeDismissListener(this));
			dialog.show();

			break;
		case R.id.cleanCacheTv:
			buttonsDialog = new TextButtonsDialog();
			buttonsDialog.show(this);
			buttonsDialog.setTitle("确认清除缓存的所有图片和视频？");
			// Both buttons receive the dialog so either can close it; only the confirm button
			// starts the cleanup.
			buttonsDialog.addButton("取消", new ClearCacheCancelListener(this, buttonsDialog));
			buttonsDialog.addButton("确定", new ClearCacheConfirmListener(this, buttonsDialog));
			break;
		case R.id.cleanMsgTv:
			buttonsDialog = new TextButtonsDialog();
			buttonsDialog.show(this);
			buttonsDialog.setTitle("确认清除聊天记录？");
			buttonsDialog.addButton("取消", new ClearChatCancelListener(this, buttonsDialog));
			buttonsDialog.addButton("确定", new ClearChatConfirmListener(this, buttonsDialog));
			break;

		}
	}
}
