/*
 * Handles the small option in the chat text size dialog: it checks the small icon, clears the
 * other two and sets the settings label. It then closes the dialog and stores size code 1 in the
 * activity's textSize field and under the "textsize" preference.
 */
package com.zenvolio.app.activity.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

class SmallTextSizeListener implements View.OnClickListener {
    final CommonSettingActivity activity;
    final ImageView smallIcon;
    final ImageView mediumIcon;
    final ImageView largeIcon;
    final Dialog dialog;

    SmallTextSizeListener(CommonSettingActivity activity, ImageView smallCheckBox, ImageView midiumCheckBox, ImageView largeCheckBox, Dialog dialog) {
        this.activity = activity;
        this.smallIcon = smallCheckBox;
        this.mediumIcon = midiumCheckBox;
        this.largeIcon = largeCheckBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.setCheckedImage(smallIcon);
        mediumIcon.setImageResource(R.drawable.check_box_unchecked);
        largeIcon.setImageResource(R.drawable.check_box_unchecked);
        activity.chatTextSizeView.setText("小");
        dialog.dismiss();
        // Keeping textSize current makes the next opening of the dialog preselect the small icon.
        activity.textSize = 1;
        PreferenceUtil.putInt("textsize", 1);
    }
}
