/*
 * Builds the content area of the collect detail screen when any message arrives; the message
 * itself is not read. It switches on the activity's collect type and appends one view to
 * contentLayout2: text with tappable links, an image sized from its URL, a voice widget with its
 * length, or a video thumbnail. The image and voice click listeners are given this handler,
 * through which they reach the activity. Other types add nothing.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.view.common.ClickSpanMovementMethod;
import com.zenvolio.app.view.common.VoiceImageView;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

class DetailMessageHandler extends Handler {
    final FavoriteDetailActivity activity;

    DetailMessageHandler(FavoriteDetailActivity favoriteDetailActivity) {
        this.activity = favoriteDetailActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (this.activity.collect.getType()) {
            case 1:
                TextView textView = new EmojiconTextView(this.activity.getApplicationContext());
                // The medium text size is given in pixels, as getDimensionPixelSize returns it,
                // and there is no line cap, unlike list rows.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_medium));
                textView.setTextColor(this.activity.getResources().getColor(R.color.black));
                Spanned spanned = TextFormatter.highlightLinks(this.activity.collect.getText(), R.color.blue_link_color);
                // The movement method lets the highlighted link spans receive taps.
                textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                textView.setText(spanned);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                this.activity.contentLayout2.addView(textView, textParams);
                return;
            case 2:
                ImageView imageView = new ImageView(this.activity.getApplicationContext());
                // parseImageSize gives the width at index 0 and the height at index 1, and both
                // are used directly as pixel layout sizes.
                int[] size = this.activity.parseImageSize(this.activity.collect.getImageUrl());
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(size[0], size[1]);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                this.activity.contentLayout2.addView(imageView, imageParams);
                imageView.setOnClickListener(new FavoriteImageClickListener(this));
                return;
            case 3:
                LinearLayout.LayoutParams voiceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View voiceLayout = this.activity.layoutInflater.inflate(R.layout.layout_collect_voice, null);
                TextView voiceLengthText = (TextView) voiceLayout.findViewById(R.id.tvVoiceLength);
                // The voice widget is stored on the activity so code outside this method can reach
                // it.
                this.activity.voiceView = (VoiceImageView) voiceLayout.findViewById(R.id.voice_ivImg);
                this.activity.voiceView.setOnClickListener(new FavoriteVoiceClickListener(this));
                int voiceLength = this.activity.collect.getVoiceLength();
                // Same two-digit padding as the list rows: 5 gives 00:05.
                if (voiceLength >= 10) {
                    voiceLengthText.setText("00:" + voiceLength);
                } else {
                    voiceLengthText.setText("00:0" + voiceLength);
                }
                this.activity.contentLayout2.addView(voiceLayout, voiceParams);
                return;
            case 4:
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(103.0f), ScreenUtil.dpToPx(58.0f));
                View videoView = this.activity.layoutInflater.inflate(R.layout.layout_collect_video, null);
                // Unlike the list row, the video image URL is loaded as it is, with a video
                // placeholder.
                Glide.with(this.activity).load(this.activity.collect.getVideoImageUrl()).placeholder(R.drawable.placeholder_video).centerCrop().into((ImageView) videoView.findViewById(R.id.video_iv));
                this.activity.contentLayout2.addView(videoView, videoParams);
                return;
            default:
                return;
        }
    }
}
