/*
 * A LinearLayout that, after drawing its children, XOR-draws a white half-disc centred on its top
 * edge, so the disc cuts a semicircular notch out of opaque child pixels. PullLayout sets the disc
 * size through setRadius from its scroll progress. Until setRadius gives the bounds a height,
 * nothing extra is drawn.
 */
package com.zenvolio.app.view.deboostview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvolio.app.util.ScreenUtil;

public class ArcLayout extends LinearLayout {

	private RectF mArcBounds;
	private Paint p;

	// 曲线基础尺寸
	private float arcDistance;
	// 曲线增加幅度
	private int radius;

	public ArcLayout(Context context) {
		super(context);
		initView();
	}

	public ArcLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ArcLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@SuppressLint("NewApi")
	private void initView() {
		setDrawingCacheEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Renders in software on API levels that have layer types, for the XOR drawing in
			// dispatchDraw.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		arcDistance = ScreenUtil.dpToPx(60);
		radius = ScreenUtil.dpToPx(10);
		mArcBounds = new RectF();
		p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(0xFFFFFFFF);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mArcBounds.height() != 0) {
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
			// A sweep from 0 to 180 degrees with useCenter fills the lower half of the bounds,
			// which is the half inside the view because the bounds are centred on y=0.
			canvas.drawArc(mArcBounds, 0, 180, true, p);
			p.setXfermode(null);
		}
	}

	/**
	 * progress is the scroll progress. With arcDistance 60dp and radius 10dp, progress=0.5 gives a 65dp circle
	 * centred horizontally. Below 0.02 the bounds collapse and nothing is drawn.
	 */
	public void setRadius(float progress) {
		// Example: at progress 1 the size is 60dp + 10dp = 70dp in pixels, and the int cast drops
		// any fraction.
		int h = (int) (arcDistance + radius * progress);
		if (progress < 0.02)
			h = 0;
		// Integer halving truncates, so for an odd h such as 141 the box spans centre-70 to
		// centre+70 and is 140 wide.
		mArcBounds.set(getWidth() / 2 - h / 2, -h / 2, getWidth() / 2 + h / 2,
				h / 2);
		invalidate();
	}

}
