/*
 * Converts between dp and px and reads screen dimensions, mostly from the application context's
 * display metrics. getScreenSize instead measures an activity's default display once and caches
 * the result.
 */
package com.zenvolio.app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.zenvolio.app.app.AppApplication;

public class ScreenUtil {

	private static int[] screenSize = new int[2];

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 * 
	 * @param dpValue
	 *            dp
	 * @return
	 */
	public static int dpToPx(float dpValue) {
		final float scale = AppApplication.getAppContext().getResources()
				.getDisplayMetrics().density;
		// Rounds half away from zero and keeps nonzero values at least one pixel: at density 3,
		// 0.1 dp gives 0.8, returned as 1; at density 1.5, 3 dp gives 4.5 + 0.5, returned as 5.
		float rounding = dpValue > 0 ? 0.5f : (dpValue < 0 ? -0.5f : 0f);
		float returnValue = rounding + scale * dpValue;
		if (returnValue > 0 && returnValue < 1) {
			return 1;
		}
		if (returnValue < 0 && returnValue > -1) {
			return -1;
		}
		return (int) (returnValue);
	}

	/**
	 * 将px值转换为dip或dp值，保证尺寸大小不变
	 * 
	 * @param pxValue
	 *            px
	 * @return
	 */
	public static float pxToDp(float pxValue) {
		final float scale = AppApplication.getAppContext().getResources()
				.getDisplayMetrics().density;
		return pxValue / scale;
	}

	public static int getScreenWidth() {
		DisplayMetrics dm = AppApplication.getAppContext().getResources()
				.getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight() {
		DisplayMetrics dm = AppApplication.getAppContext().getResources()
				.getDisplayMetrics();
		return dm.heightPixels;
	}
	
	
	 public static DisplayMetrics getDisplayMetrics() {
	        return AppApplication.getAppContext().getResources().getDisplayMetrics();
	    }
	
	 

	 public static int[] getScreenSize(Activity context) {
			// The same array instance is returned to every caller after the first call, so writing
			// into it changes later results.
			if (screenSize[0] == 0 && screenSize[1] == 0) {// 尚未获取过屏幕尺寸
				DisplayMetrics metric = new DisplayMetrics();
				context.getWindowManager().getDefaultDisplay().getMetrics(metric);
				screenSize[0] = metric.widthPixels;
				screenSize[1] = metric.heightPixels;
			}
			return screenSize;
		}

}
