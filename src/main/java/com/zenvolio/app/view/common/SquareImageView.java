/*
 * An ImageView that is always exactly as tall as it is wide: after normal measuring, it replaces
 * the measured height with the measured width and ignores the height spec.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView{
	
	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SquareImageView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	public SquareImageView(Context context) {
		this(context,null);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass must measure first so that getMeasuredWidth holds this pass's width. For
		// example, a measured width of 120 gives a 120x120 view.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = getMeasuredWidth();
		int height = width;
		setMeasuredDimension(width, height);
	}
}
