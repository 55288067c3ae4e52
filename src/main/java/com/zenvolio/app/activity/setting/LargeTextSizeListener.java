/*
 * Handles the large option in the chat text size dialog: it checks the large icon, clears the
 * other two and sets the settings label. It then closes the dialog and stores size code 3 both in
 * the activity's textSize and under the "textsize" preference.
 */
package com.zenvolio.app.activity.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

class LargeTextSizeListener implements View.OnClickListener {
    final CommonSettingActivity activity;
    final ImageView smallIcon;
    final ImageView mediumIcon;
    final ImageView largeIcon;
    final Dialog dialog;

    LargeTextSizeListener(CommonSettingActivity activity, ImageView smallIcon, ImageView midiumIcon, ImageView largeIcon, Dialog dialog) {
        this.activity = activity;
        this.smallIcon = smallIcon;
        this.mediumIcon = midiumIcon;
        this.largeIcon = largeIcon;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        smallIcon.setImageResource(R.drawable.check_box_unchecked);
        mediumIcon.setImageResource(R.drawable.check_box_unchecked);
        activity.setCheckedImage(largeIcon);
        activity.chatTextSizeView.setText("大");
        dialog.dismiss();
        // Updating textSize makes the next opening of the dialog start with the large icon
        // checked.
        activity.textSize = 3;
        PreferenceUtil.putInt("textsize", 3);
    }
}
