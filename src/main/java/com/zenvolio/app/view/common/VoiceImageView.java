/*
 * Animates a voice-message icon by cycling through four drawable frames: a left set by default, or
 * a right set chosen by setType. startAnimation schedules AnimationTickTask on a fresh Timer every
 * 200 ms, starting immediately. stopAnimation cancels the timer and, through the handler, posts
 * ResetImageTask 400 ms later.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvolio.app3013.R;

import java.util.Timer;

public class VoiceImageView extends ImageView {
	private Timer timer;
	int frameIndex = 0;
	int[] frameResIds = { R.drawable.msg_voice_ic0_left,
			R.drawable.msg_voice_ic1_left, R.drawable.msg_voice_ic2_left,
			R.drawable.msg_voice_ic3_left };
	
	Handler handler = new FrameHandler(this);

	public VoiceImageView(Context context) {
		super(context, null, 0);
	}

	public VoiceImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoiceImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setImageResource(frameResIds[0]);
	}

	public void startAnimation() {
		// Any running timer is cancelled first, so repeated starts never leave two timers ticking.
		if(timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new AnimationTickTask(this), 0, 200);
	}
	
	public void stopAnimation() {
		// Does nothing when no timer exists, so the reset is posted only after an actual
		// animation.
		if(timer != null) {
			timer.cancel();
			timer = null;
			handler.postDelayed(new ResetImageTask(this), 400);
		}
	}

	public void setType(int type) {
		// Type 0 selects the left frames and any other value the right frames; the first frame is
		// shown at once.
		if(type == 0) {
			frameResIds = new int[] { R.drawable.msg_voice_ic0_left,
					R.drawable.msg_voice_ic1_left, R.drawable.msg_voice_ic2_left,
					R.drawable.msg_voice_ic3_left };
		} else {
			frameResIds = new int[] { R.drawable.msg_voice_ic0_right,
					R.drawable.msg_voice_ic1_right, R.drawable.msg_voice_ic2_right,
					R.drawable.msg_voice_ic3_right };
		}
		setImageResource(frameResIds[0]);
	}
}
