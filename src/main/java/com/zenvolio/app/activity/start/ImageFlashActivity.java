/*
 * Splash screen that shows an image and, after a set time, runs FlashFinishRunnable, which may
 * open the index and then finishes this activity. The image path and duration come from intent
 * extras. Back presses are ignored, so only the timer closes it.
 */
package com.zenvolio.app.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.io.File;
import java.util.List;

/**
 * 闪屏页
 */
public class ImageFlashActivity extends TopBarActivity {

	public void onBackPressed() {
		// do nothing
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTintStatusBarEnabled(false);
		setContentView(R.layout.activity_image_flash);
		setRootFitsSystemWindows(false);

		setTopBarVisible(false);
		ImageView imageView = (ImageView) findViewById(R.id.imageView);
		// Without "extra_image_path", the bundled placeholder image is shown instead.
		String imgPath = this.getIntent().getStringExtra(
				"extra_image_path");
		if (imgPath != null) {

			Glide.with(this).load(new File(imgPath))
					.centerCrop().into(imageView);
		} else {
			imageView.setImageResource(R.drawable.placeholder_transition);
		}
		scheduleFinish();
	}

	/**
	 * The duration defaults to 1000 ms. The Handler is created on the main thread, so the runnable
	 * runs there after the delay.
	 */
	private void scheduleFinish() {
		new Handler().postDelayed(new FlashFinishRunnable(
						this), getIntent().getLongExtra("extra_duration", 1000));
	}

	@Override
	protected void onResume() {
		super.onResume();
		setImmersiveMode();
	}

	/**
	 * Opens IndexActivity only when a login user id is set, a current role exists and the role
	 * list is non-empty. Otherwise it returns without navigating, and FlashFinishRunnable still
	 * finishes the splash.
	 */
	final void openIndexIfLoggedIn() {
		long userId = AppApplication.getLoginUserId();
		UserRole role = AppApplication.getCurrentUserRole(this.userId);
		if (userId == 0 || role == null){return;}
		List<UserRole> roles = AppApplication.getRoles();
		if(roles == null || roles.size() <= 0){
			return;
		}
		Intent i = new Intent(this, IndexActivity.class);
		startActivity(i);
	}

}
